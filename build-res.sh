#!/bin/sh
# Chamado pelo mvn: o aapt gera target/app.apk e os R das AARs, cujas classes vão para target/classes.
set -e
cd target
rm -rf aar gen
mkdir -p aar gen classes
for a in aars/*.aar; do
    d=aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    unzip -qo "$d/classes.jar" -d classes
    if [ -d "$d/res" ]; then
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk
rm -r gen/com/obnerio
javac -nowarn -d classes $(find gen -name R.java)
