#!/usr/bin/env bash
# The resource step of the Maven build: Debian's aapt compiles src/main/res with every AAR's res/ into one
# resources apk and writes R for the app, the plugin package and each library package; each AAR's classes.jar
# is unpacked into the class output so both compilers and the tests see it (Maven puts no AAR on a class path).
# It also writes Robolectric's test_config.properties (binary resources mode).
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" "$target/classes" "$target/test-config/com/android/tools" "$target/assets"
res=(-S "$base/src/main/res")
packages=com.example.download.plugin
for file in "$target"/aar-files/*.aar; do
  aar=$target/aars/$(basename "$file" .aar)
  if [ ! -d "$aar" ]; then
    mkdir -p "$aar" && (cd "$aar" && unzip -qo "$file" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*' 2>/dev/null || true)
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
    done
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res+=(-S "$aar/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  if [ -n "$pkg" ]; then packages="$packages:$pkg"; fi
done
# lifecycle 2.4+ and a few others declare ids as <id name=".."/>, which this aapt refuses: rewrite those
# in our unpacked copies only, as <item type="id" name=".."/>.
for file in $(grep -rl '<id name=' "$target"/aars/*/res/values* || true); do
  sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$file"
done
apk=$target/resources.ap_
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" \
  --extra-packages "$packages" -J "$gen" -F "$apk"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.example.download
PROPS
