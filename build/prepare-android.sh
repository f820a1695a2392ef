#!/usr/bin/env bash
# Puts the classes of the AAR dependencies on the class path and makes R and the
# resource package (Debian's aapt) that Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for aar in $T/aar/*.aar; do unzip -qo -p "$aar" classes.jar > $T/tmp.jar && (cd $T/classes && unzip -qo ../tmp.jar -x 'META-INF/*'); done
for aar in $T/aar-test/*.aar; do unzip -qo -p "$aar" classes.jar > $T/tmp.jar && (cd $T/test-classes && unzip -qo ../tmp.jar -x 'META-INF/*'); done
rm -f $T/tmp.jar
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.gungua.english
PROPS
