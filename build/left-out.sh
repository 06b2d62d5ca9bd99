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
  bad=$(grep -oE "(src-main|src-test|kaptStubs/compile)/[^ :]+\.(kt|java)" "$BUILD_DIR.log" | sed -E 's#^(src-main|kaptStubs/compile)/##; s#^src-test/#src/test/java/#' |
    while read -r f; do b=${f%.*}; for c in "$b.kt" "$b.java" "$f"; do
      case $c in src/test/*) echo "$c"; break ;; esac
      [ -f "src/main/java/$c" ] && { echo "$c"; break; }; [ -f "stubs/sdk/$c" ] && { echo "stubs/sdk/$c"; break; }; done; done | sort -u)
  [ -n "$bad" ] || { echo "fails with no file named:"; grep ERROR "$BUILD_DIR.log" | head -20; exit 1; }
  echo "round $round: $(echo "$bad" | wc -l) files out"
  { cat build/left-out.txt; echo "$bad"; } | sed '/^$/d' | sort -u > build/left-out.tmp && mv build/left-out.tmp build/left-out.txt
done
