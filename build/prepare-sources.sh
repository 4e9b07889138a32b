#!/usr/bin/env bash
# Copies src/main/java into target/src-build, less the files named in build/out-of-build.txt
# (files of the first commit that don't compile yet); the build compiles the copy.
set -euo pipefail
base=$1; target=$2
out=$target/src-build
rm -rf "$out"; mkdir -p "$out"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$target/all-sources.txt"
grep -vE '^[[:space:]]*(#|$)' "$base/build/out-of-build.txt" | sed 's#^src/main/java/##' | sort -u > "$target/excluded-sources.txt" || true
comm -23 "$target/all-sources.txt" "$target/excluded-sources.txt" > "$target/built-sources.txt"
tar -C "$base/src/main/java" -cf - -T "$target/built-sources.txt" | tar -C "$out" -xf -
echo "sources: $(wc -l < "$target/built-sources.txt") in the build, $(wc -l < "$target/excluded-sources.txt") out (build/out-of-build.txt)"
