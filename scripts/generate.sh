#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): the AARs' classes into target/classes, R.java and the resource apk from the app's and the
# AARs' res/ with Debian's aapt, the Robolectric config that points at them, and the native stand-in.
set -euo pipefail
target="$1"; root="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools" "$target/native"

res_args=(); packages=()
mkdir -p "$target/classes"
for file in "$target"/aars/*.aar; do
  dir="${file%.aar}"
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    rm -rf "$dir"; unzip -q -o "$file" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d "$target/classes"
    # aapt v1 reads an id only in its <item type="id"> form
    [ -d "$dir/res/values" ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$dir"/res/values/values.xml
  fi
done
[ -d "$root/src/main/res" ] && res_args+=(-S "$root/src/main/res")
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.videodownloader.twitter.bulk
PROPS

for c in "$root"/stubs/native/*.c; do
  [ -f "$c" ] || continue
  jdk="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" "$c" -o "$target/native/lib$(basename "$c" .c).so" -lcrypto
done
