#!/bin/sh
# Builds the app and runs its Robolectric test in target/
set -e
mkdir -p target && cd target
java -jar /usr/share/java/ivy.jar -ivy ../ivy.xml -types jar aar bundle -retrieve 'lib/[artifact]-[revision].[ext]'
tar xzf "$(npm pack -q @capacitor/android@6.2.1)"
cap=package/capacitor/src/main
res="-S $cap/res" pkgs=
for a in lib/*.aar; do
  d=${a%.aar}; unzip -q -o $a -d $d; mv $d/classes.jar $d.jar
  [ -d $d/res ] && res="$res -S $d/res"
  [ -f $d/res/values/values.xml ] && sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p gen classes/com/android/tools
aapt package -m -f --auto-add-overlay -M ../src/main/AndroidManifest.xml $res -A ../src/main/assets -A $cap/assets \
  -I lib/android-all-*.jar -F app.ap_ -J gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
echo android_resource_apk=app.ap_ > classes/com/android/tools/test_config.properties
javac -d classes -cp 'lib/*' $(find ../src $cap/java gen -name '*.java')
java -cp 'classes:lib/*' org.junit.runner.JUnitCore com.rennolio.ifoundanapp.MainActivityTest
