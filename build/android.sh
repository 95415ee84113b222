#!/bin/bash
# The Android step of the build: unpacks the AARs (Jetifier first for those built on the old support
# library), puts their classes next to the project's, runs Debian's aapt over the project's res
# and every AAR's res to make the R classes and the resource package that Robolectric reads.
# Called by pom.xml with JETIFIER_CP set, after the AARs are copied to target/aar-main and aar-test.
set -e
T=target; A=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $A $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=""; PKGS="com.ixnonia.main:com.ixnonia.publiclib:com.ixnonia.ui"
unpack() { # aar, classes dir
    local name d src; name=$(basename "$1" .aar); d=$A/$name; src=$1
    if [ ! -d "$d" ]; then
        case $name in arouter-api-*|rxlifecycle-*|refresh-*)
            java -cp "$JETIFIER_CP" build/Jetify.java "$1" "$A/$name.aar"; src=$A/$name.aar;;
        esac
        unzip -q -o "$src" -d "$d"
        # aapt 1 does not read aapt 2's <id name="x"/>
        find "$d/res" -name 'values*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
}
for aar in $T/aar-main/*.aar; do
    unpack "$aar" $T/classes
    d=$A/$(basename "$aar" .aar)
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then RES="$RES -S $d/res"; fi
    PKGS="$PKGS:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
for aar in $T/aar-test/*.aar; do unpack "$aar" $T/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
    -I $FW -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ixnonia.client
PROPS
