#!/bin/bash
# Called by pom.xml at generate-sources with the build folder. Lays out what the build compiles:
#  - $T/src-main: src/main/java and stubs/sdk, less the files on build/left-out.txt (not compiling yet)
#    and less the Dagger/Hilt output checked into the first commit (kapt makes its own copy);
#    with ONLY=dir1,dir2 (paths under src/main/java) just those folders, list or not, to check a part;
#  - the resources: src/main/res and each AAR's res/, compiled by Debian's aapt into $T/resources.ap_,
#    with R.java for every package that has none checked in;
#  - com/android/tools/test_config.properties, by which Robolectric finds the resources and manifest.
set -e
T=$1
cd "$(dirname "$0")/.."
ROOT=$PWD
# every build compiles the whole app afresh: nothing stale from a file that has left the build
rm -rf "$T/src-main" "$T/classes" "$T/test-classes" && mkdir -p "$T/src-main"

# Checked-in Hilt output: kapt generates these again, so the first commit's copies stay out.
GENERATED='(^|/)(Hilt_|HiltWrapper_|App_HiltComponents)|_(Factory|MembersInjector|GeneratedInjector)\.java$|Factory_Impl\.java$|_HiltModules|Module_[A-Za-z0-9_$]+Factory\.java$'
list_sources() {
  (cd src/main/java && if [ -n "$ONLY" ]; then find ${ONLY//,/ } -type f; else find . -type f; fi) |
    sed 's|^\./||' | grep -E '\.(kt|java)$' | grep -vE "$GENERATED" |
    grep -vxF -f <([ -n "$ONLY" ] || sed -e 's/[[:space:]]*#.*//' -e '/^$/d' build/left-out.txt) || true
}
list_sources > "$T/sources.txt"
tar -C src/main/java -cf - -T "$T/sources.txt" | tar -C "$T/src-main" -xf -
# SDK stand-ins (stubs/sdk), less those on the list as stubs/sdk/<path>
if [ -d stubs/sdk ]; then
  (cd stubs/sdk && find . -type f \( -name '*.kt' -o -name '*.java' \)) | sed 's|^\./||' |
    grep -vxF -f <([ -n "$ONLY" ] || sed -n 's|^stubs/sdk/||p' build/left-out.txt) > "$T/stub-sources.txt" || true
  tar -C stubs/sdk -cf - -T "$T/stub-sources.txt" | tar -C "$T/src-main" -xf -
fi

# Tests (src/test/java), less those on the list as src/test/java/<path>: a test waits for what it calls
rm -rf "$T/src-test" && mkdir -p "$T/src-test"
(cd src/test/java 2>/dev/null && find . -type f \( -name '*.kt' -o -name '*.java' \)) | sed 's|^\./||' |
  grep -vxF -f <(sed -n 's|^src/test/java/||p' build/left-out.txt) > "$T/test-sources.txt" || true
[ -s "$T/test-sources.txt" ] && tar -C src/test/java -cf - -T "$T/test-sources.txt" | tar -C "$T/src-test" -xf -

# Resources
# Assets: src/main/assets and each AAR's (threetenabp's time-zone data and others the libraries read)
rm -rf "$T/assets" && mkdir -p "$T/assets" && cp -r src/main/assets/. "$T/assets/" 2>/dev/null || true
for a in "$T"/aars/*/assets; do cp -rn "$a"/. "$T/assets/" || true; done
AAPT_OUT=$T/aapt && rm -rf "$AAPT_OUT" && mkdir -p "$AAPT_OUT/gen" "$AAPT_OUT/res/values"
python3 build/public_ids.py src/main/java src/main/res > "$AAPT_OUT/res/values/public.xml"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -s "$T/framework-attrs.txt" ] || aapt d resources $FRAMEWORK | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' > "$T/framework-attrs.txt"
LIBS=() PKGS=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] || continue
  lib=$T/aar-res/$(basename "$d")
  [ -d "$lib" ] || python3 build/aar_res.py "$d/res" "$lib" "$T/framework-attrs.txt"
  [ -d "$lib" ] || continue
  LIBS+=(-S "$lib")
  PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
EXTRA=$(printf '%s:' "${PKGS[@]}" $(cat build/r-packages.txt))
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$AAPT_OUT/res" -S src/main/res "${LIBS[@]}" \
  -I $FRAMEWORK -A "$T/assets" \
  --extra-packages "${EXTRA%:}" -J "$AAPT_OUT/gen" -F "$T/resources.ap_" > "$AAPT_OUT/log.txt" 2>&1 ||
  { cat "$AAPT_OUT/log.txt"; exit 1; }
# R for the packages that have no R.java checked in
(cd "$AAPT_OUT/gen" && find . -name R.java) | while read -r r; do
  [ -f "src/main/java/$r" ] || { mkdir -p "$T/src-main/$(dirname "$r")"; cp "$AAPT_OUT/gen/$r" "$T/src-main/$r"; }
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/assets
android_custom_package=com.ixlatec.app
PROPS
