#!/bin/sh
# Called by the pom in generate-sources: unpacks the support AARs' classes onto the classpath
# ($1: main AARs, $2: the test AARs Robolectric brings; ':'-separated), makes R and the resource
# APK with Debian's aapt, and tells Robolectric where the manifest and the APK are.
set -e
T=$PWD/target
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
unpack() {
    d=$T/aar/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
}
IFS=:
for a in $1; do unpack "$a" "$T/classes"; done
for a in $2; do unpack "$a" "$T/test-classes"; done
unset IFS
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res \
    -S "$T/aar/appcompat-v7-25.3.1/res" -S "$T/aar/recyclerview-v7-25.3.1/res" \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
