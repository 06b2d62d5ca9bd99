#!/bin/bash
# Rebuilds build/left-out.txt: starts from the given list (or every file when called with --all), then
# compiles (main and tests) and moves each file the compiler names in an error onto the list until the rest compiles.
# Further arguments go to Maven (e.g. -Dkapt.phase=none). Uses its own build folder, target-left-out.
set -e
cd "$(dirname "$0")/.."
export BUILD_DIR=${BUILD_DIR:-target-left-out}
[ "$1" = "--all" ] && { : > build/left-out.txt; shift; }
for round in $(seq 1 40); do
  build/mvn -q test-compile "$@" > "$BUILD_DIR.log" 2>&1 && { echo "compiles after $round rounds"; exit 0; }
  # kapt names its stubs (kaptStubs/compile/a/b/C.java): the source is a/b/C.kt or C.java
  # a graph that Dagger can't complete shows in the root's generated X_HiltComponents: the root X waits
  bad=$(grep -oE "(src-main|src-test|kaptStubs/compile|kapt/compile)/[^ :]+\.(kt|java)" "$BUILD_DIR.log" |
    sed -E 's#^(src-main|kaptStubs/compile)/##; s#^src-test/#src/test/java/#; s#^kapt/compile/(.*)_HiltComponents\.java#\1.kt#; /^kapt\/compile/d' |
    while read -r f; do b=${f%.*}; for c in "$b.kt" "$b.java" "$f"; do
      case $c in src/test/*) echo "$c"; break ;; esac
      [ -f "src/main/java/$c" ] && { echo "$c"; break; }; [ -f "stubs/sdk/$c" ] && { echo "stubs/sdk/$c"; break; }; done; done | sort -u)
  # kapt: "… was unable to process 'provideX(…)' / 'a.b.C' because 'T' could not be resolved": the declaring file waits
  [ -n "$bad" ] || bad=$(grep -oE "unable to process '[A-Za-z0-9_.]+" "$BUILD_DIR.log" | sed "s/.*'//" | sort -u | while read -r n; do
      f=src-main/${n//.//}; [ -f "$BUILD_DIR/$f.kt" ] && echo "${f#src-main/}.kt" && continue
      grep -rlE "fun $n\(" "$BUILD_DIR/src-main" | sed "s#^$BUILD_DIR/src-main/##"; done | sort -u)
  [ -n "$bad" ] || { echo "fails with no file named:"; grep ERROR "$BUILD_DIR.log" | head -20; exit 1; }
  echo "round $round: $(echo "$bad" | wc -l) files out"
  { cat build/left-out.txt; echo "$bad"; } | sed '/^$/d' | sort -u > build/left-out.tmp && mv build/left-out.tmp build/left-out.txt
done
