#!/usr/bin/env bash
# Build step: puts the classes of every AAR on the class path (once), then makes R for the app and for
# every AAR's package, and the resource table, with one aapt call. Files that did not change are left as
# they are, so that builds running side by side don't see them half written.
set -euo pipefail
base=$1 target=$2
aars=$target/aars
res=() pkgs=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name/
    out=$target/classes
    [ "$name" = androidx.test.monitor ] && out=$target/test-classes
    if [ ! -f "$dir.unpacked" ] || [ ! -f "$out/.aars-unpacked" ]; then
        rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"classes.jar "$dir"libs/*.jar; do
            # an empty classes.jar (an AAR of resources or native code only) is no error
            if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$out" || true; fi
        done
        touch "$dir.unpacked"
    fi
    [ "$name" = androidx.test.monitor ] && continue
    [ -d "$dir"res ] && [ -n "$(ls -A "$dir"res)" ] && res+=(-S "$dir"res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
mkdir -p "$target/classes" "$target/test-classes"
touch "$target/classes/.aars-unpacked" "$target/test-classes/.aars-unpacked"
tmp=$(mktemp -d "$target/aapt.XXXXXX") && mkdir "$tmp/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$tmp/r" -F "$tmp/resources.ap_"
(cd "$tmp/r" && find . -name R.java) | while read -r f; do
    dest=$target/generated-sources/r/$f
    if ! cmp -s "$tmp/r/$f" "$dest"; then mkdir -p "$(dirname "$dest")" && mv "$tmp/r/$f" "$dest"; fi
done
cmp -s "$tmp/resources.ap_" "$target/resources.ap_" || mv "$tmp/resources.ap_" "$target/resources.ap_"
rm -rf "$tmp"
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.android.leji\n' \
    "$target/resources.ap_" "$base/src/main/AndroidManifest.xml" > "$target/test-classes/com/android/tools/test_config.properties"
