#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes and
# compiles the app's and the AARs' resources with Debian's aapt into R.java (one R for the app and
# one for each AAR's package) and the resource package that Robolectric loads.
set -e
t="$(pwd)/target"
mkdir -p "$t/classes" "$t/generated-sources/r"
res="-S src/main/res"
packages=""
for aar in "$t"/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$t/classes" && jar xf "$dir/classes.jar"); fi
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk $res --extra-packages "${packages#:}" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
