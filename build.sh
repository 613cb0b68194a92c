#!/bin/sh
# Does what Android's Gradle plugin would, then runs the tests.
set -e
npm ci
mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp
C=../node_modules/@capacitor/android/capacitor/src/main
cd target
mkdir -p aar classes gen
for a in $(tr : ' ' < cp); do
  case $a in *.aar)
    d=aar/$(basename $a .aar)
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d classes
    [ ! -d $d/res ] || { aapt2 compile --dir $d/res -o $d.zip; R="$R -R $d.zip"; }
    P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  esac
done
aapt2 compile --dir $C/res -o cap.zip
aapt2 compile --dir ../src/main/res -o app.zip
aapt2 link -o app.apk -I $(tr : '\n' < cp | grep android-all) --manifest ../src/main/AndroidManifest.xml --auto-add-overlay \
  -A ../src/main/assets -A $C/assets --java gen --custom-package com.getcapacitor.android --extra-packages ${P#:} $R -R cap.zip -R app.zip
javac -d classes -cp "$(cat cp):classes" $(find $C/java gen -name '*.java')
cd ..
mvn test
