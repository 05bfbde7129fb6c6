#!/usr/bin/env bash
# Build step: puts the classes of every unpacked AAR on the class path, then makes R for the app
# and for every AAR's package, and the resource table, with one aapt call.
set -euo pipefail
base=$1 target=$2
aars=$target/aars
res=() pkgs=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name/
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    out=$target/classes
    [ "$name" = androidx.test.monitor ] && out=$target/test-classes
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        # an empty classes.jar (an AAR of resources or native code only) is no error
        if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$out" || true; fi
    done
    [ "$name" = androidx.test.monitor ] && continue
    [ -d "$dir"res ] && [ -n "$(ls -A "$dir"res)" ] && res+=(-S "$dir"res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.android.leji\n' \
    "$target/resources.ap_" "$base/src/main/AndroidManifest.xml" > "$target/test-classes/com/android/tools/test_config.properties"
