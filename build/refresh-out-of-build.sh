#!/usr/bin/env bash
# Rewrites build/out-of-build.txt: starts from every source in the build, compiles, moves each file
# that javac or kotlinc names in an error into the list, and repeats until the build compiles.
# Run it after adding classes, so that files whose gaps are filled come back into the build.
set -uo pipefail
cd "$(dirname "$0")/.."
list=build/out-of-build.txt
header='# Files of the first commit that do not compile yet; build/prepare-sources.sh leaves them out.
# Written by build/refresh-out-of-build.sh; the README says why the parts in it are still out.'
echo "$header" > $list
for i in $(seq 1 40); do
  log=target/refresh-$i.log
  mkdir -p target
  # classes compiled in an earlier pass from files now listed must not satisfy the next pass
  rm -rf target/classes/ng target/classes/jiji target/classes/androidx/lifecycle/ViewModelStoreManager*
  if mvn -B -o compile > $log 2>&1; then echo "pass $i: compiles, $(grep -vc '^#' $list) files out"; exit 0; fi
  grep -oE '^\[ERROR\] (file://)?[^ ]*/target/src-build/[^:]+\.(kt|java)' $log \
    | sed -E 's#.*/target/src-build/#src/main/java/#' | sort -u > target/refresh-errors.txt
  n=$(wc -l < target/refresh-errors.txt)
  echo "pass $i: $n files with errors"
  [ "$n" = 0 ] && { echo "errors outside the listed sources: see $log"; exit 1; }
  { echo "$header"; { grep -v '^#' $list; cat target/refresh-errors.txt; } | sort -u; } > target/oob
  # files importing a class that is now out can't compile either: list them at once
  { echo "$header"; python3 build/out-of-build-closure.py src/main/java target/oob; } > $list
done
