#!/usr/bin/env bash
# Links the app's resources with those of its AARs, using Debian's aapt (aapt 10, i.e. aapt1).
# exec-maven-plugin runs it in the app module's generate-sources phase.
#   usage: build/aapt.sh <app src/main dir> <module target dir> <app package> [more R packages, colon-separated]
# in:  <src/main>/AndroidManifest.xml, res/, assets/ (optional); <target>/aar/*.aar (maven-dependency-plugin)
# out: <target>/generated-sources/r/   R.java for the app package and every AAR package that uses an R class
#      <target>/android/resources.ap_  the linked resources, which Robolectric loads
#      <target>/test-classes/com/android/tools/test_config.properties  tells Robolectric where they are
set -euo pipefail
M=$1 T=$2 PKG=$3 MORE=${4:-}
A=$T/android R=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # package android-framework-res (API 29)
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "aapt.sh: needs Debian's aapt, android-framework-res and unzip (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }

rm -rf "$A" "$R"
mkdir -p "$A/aar" "$A/assets" "$R" "$T/test-classes/com/android/tools"

res=() pkgs=()
for f in "$T"/aar/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar) d=$A/aar/$(basename "$f" .aar)
  unzip -qo "$f" AndroidManifest.xml R.txt 'res/*' 'assets/*' -d "$d" >/dev/null 2>&1 || true
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$A/assets/"
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  # an R class for each AAR package, unless its R.txt is there and empty (then its code uses no R)
  [ -f "$d/R.txt" ] && [ ! -s "$d/R.txt" ] ||
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
[ -d "$M/assets" ] && cp -r "$M/assets/." "$A/assets/"

# aapt1 rejects three things that aapt2-built AARs contain; rewrite the unpacked copies:
#   <id name="x"/> -> <item type="id" name="x"/>;  <attr format=".." name="android:x"/> -> no format;
#   "@id/x" forward references in layouts -> "@+id/x"
find "$A/aar" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
find "$A/aar" -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

extra=$(printf '%s\n' "${pkgs[@]}" ${MORE//:/ } | grep -vx "$PKG" | sort -u | paste -sd: -)
# The app's res comes first and wins; the AARs' res dirs are overlays (--auto-add-overlay).
# res/values/public.xml pins the ids that the code uses as numbers.
aapt package -f -m --auto-add-overlay \
  -M "$M/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$M/res" "${res[@]}" -A "$A/assets" \
  --extra-packages "$extra" -J "$R" -F "$A/resources.ap_"
cp "$M/AndroidManifest.xml" "$A/AndroidManifest.xml"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$A/AndroidManifest.xml
android_merged_assets=$A/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
EOF
