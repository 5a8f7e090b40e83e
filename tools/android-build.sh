#!/bin/bash
# Android build steps that Maven has no plugin for; run by Maven in generate-sources.
# 1. Unpacks each AAR (copied to target/aar-files) into target/aars/<name>, and its classes.jar
#    and libs/*.jar into target/classes, so that they are on the compile and test class paths.
# 2. Links the app's src/main/res with the res/ of every AAR into the R classes
#    (target/generated-sources/r) and the resource APK (target/resources.ap_) that Robolectric loads.
# Needs Debian's aapt and android-framework-res.
set -e
base=${1:-.}
out=$base/target
gen=$out/generated-sources/r
mkdir -p "$gen" "$out/aars" "$out/classes"
for f in "$out"/aar-files/*.aar; do
    dir="$out/aars/$(basename "$f" .aar)"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$f" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out/classes"
        done
    fi
done
res="-S $base/src/main/res"
packages=""
for aar in "$out"/aars/*/; do
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
    res="$res -S $aar/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" $res \
    --extra-packages "${packages#:}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
# The stand-in for the native library MyApplication loads (stubs/native), built for this machine.
mkdir -p "$out/native"
gcc -shared -fPIC -o "$out/native/libnllvm1623653028.so" "$base/stubs/native/nllvm1623653028.c"
