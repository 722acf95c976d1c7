#!/bin/bash
# unpack AAR classes into target/classes, then aapt over app + library res
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for a in $T/aars/*.aar; do rm -rf ${a%.aar}; mkdir -p ${a%.aar}; (cd ${a%.aar} && unzip -q -o ../$(basename $a)); done
for j in $T/aars/*/classes.jar; do (cd $T/classes && jar xf ../../$j); done
S=""; P=""
for d in $T/aars/*/; do d=${d%/};
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages ${P#:}
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.drabelix.korean
P
