#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs on the class path and makes R
# and the resource apk with Debian's aapt, from src/main/res and the libraries' res.
set -euo pipefail
cd "$(dirname "$0")"
target=target
mkdir -p $target/classes $target/test-classes $target/generated-sources/r $target/aars/res

unpack() {
	local aar=$1 out=$2 dir=$target/aars/x/$(basename "$1" .aar)
	rm -rf "$dir"; mkdir -p "$dir"
	unzip -q -o "$aar" -d "$dir"
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		[ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
	done
	if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
		resdirs+=(-S "$dir/res")
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
	fi
}

resdirs=()
packages=()
for aar in $target/aars/main/*.aar; do unpack "$aar" $target/classes; done
for aar in $target/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" $target/test-classes; done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -J $target/generated-sources/r \
	--extra-packages "$extra" -F $target/resources.ap_
