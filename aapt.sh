#!/bin/sh
set -e
cd target
mkdir -p aar classes/com/android/tools
cp -r ../stubs/. r/
for l in $(sed -n 's/\\:aar=/=/p' deps | tr -d '\\'); do
  d=aar/${l%%=*}
  unzip -qo ${l#*=} -d $d
  unzip -qo $d/classes.jar -d classes
  if [ -d $d/res ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r --extra-packages ${P#:} -F res.apk
echo "android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/res.apk" > classes/com/android/tools/test_config.properties
