#!/usr/bin/env bash
# Unpacks the AAR dependencies into target/aars, puts their classes on the class path and runs
# Debian's aapt over the app's and the AARs' resources to make the R classes and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/aars
mkdir -p target/aars target/classes target/generated-sources/r assets
res=() packages=()
for aar in target/aar-files/*.aar; do
    dir=target/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M AndroidManifest.xml -S res "${res[@]}" -A assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
