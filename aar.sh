#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar-<mode>: their classes go onto the class path;
# for main, aapt makes R for the app and every library and the resource package Robolectric reads.
set -eu
cd "$(dirname "$0")/target"
mode=$1
if [ "$mode" = main ]; then klase=classes; else klase=test-classes; fi
mkdir -p "$klase" aar generated-sources/r
res=() paketi=()
for f in aar-"$mode"/*.aar; do
    ime=$(basename "$f" .aar)
    if [ "$mode" = test ] && [ -f "aar-main/$ime.aar" ]; then continue; fi
    d=aar/$ime
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$klase" -x 'META-INF/*'; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -d "$d/assets" ]; then res+=(-A "$d/assets"); fi
    paketi+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
vrh=$(cd .. && pwd)
if [ "$mode" = main ]; then
    aapt package -f -m --auto-add-overlay --no-crunch -M "$vrh/src/main/AndroidManifest.xml" -S "$vrh/src/main/res" "${res[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
        --extra-packages "$(IFS=:; echo "${paketi[*]}")" -F resources.ap_
else
    mkdir -p "$klase/com/android/tools"
    printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lanbenix.hororwallpapers\n' \
        "$vrh/src/main/AndroidManifest.xml" "$vrh/target/resources.ap_" > "$klase/com/android/tools/test_config.properties"
fi
