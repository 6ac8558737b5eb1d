#!/usr/bin/env bash
# Unpacks the AARs onto the class paths, links src/main/res with their res by Debian's aapt2, keeping every id of the
# committed R.java (--stable-ids; the build fails if one differs), writes one R class per library package and
# Robolectric's test_config.properties. Called by Maven at generate-sources: android-res.sh BUILD_DIR
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
PKG=com.alviria.study
MANIFEST=src/main/AndroidManifest.xml
R_JAVA=src/main/java/${PKG//.//}/R.java
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=${1:-target}
A=$T/android
GEN=$T/generated-sources/android-r
rm -rf "$A" "$GEN"
mkdir -p "$A/aar" "$A/flat" "$A/tool" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

unpack() {
  local d=$A/aar/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  rm -f "$2/META-INF/MANIFEST.MF"
}
shopt -s nullglob
for f in "$T"/aar/*.aar; do unpack "$f" "$T/classes"; done
for f in "$T"/aar-test/*.aar; do unpack "$f" "$T/test-classes"; done

LIBS=(); LIB_R=()
for f in "$T"/aar/*.aar; do
  n=$(basename "$f" .aar); d=$A/aar/$n
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && LIB_R+=("$pkg=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$A/flat/$n.zip"
    LIBS+=(-R "$A/flat/$n.zip")
  fi
done
aapt2 compile --dir src/main/res -o "$A/flat/app.zip"
LINK=(aapt2 link -I "$FRAMEWORK" --manifest "$MANIFEST" --auto-add-overlay "$A/flat/app.zip" "${LIBS[@]}")

javac -nowarn -d "$A/tool" scripts/AaptTool.java
TOOL=(java -cp "$A/tool" AaptTool)
"${LINK[@]}" -o "$A/pass1.ap_"                       # pass 1: the real names (style dots) of what res defines
aapt dump resources "$A/pass1.ap_" > "$A/pass1.dump"
"${TOOL[@]}" stable-ids "$R_JAVA" "$A/pass1.dump" "$A/stable-ids.txt" "$PKG"
"${LINK[@]}" -o "$A/resources.ap_" --stable-ids "$A/stable-ids.txt" --output-text-symbols "$A/R.txt"
"${TOOL[@]}" verify "$R_JAVA" "$A/R.txt" "$A/r-report.txt"
"${TOOL[@]}" lib-r "$A/R.txt" "$GEN" "${LIB_R[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$ROOT/$MANIFEST
android_resource_apk=$(cd "$A" && pwd)/resources.ap_
android_custom_package=$PKG
EOP
