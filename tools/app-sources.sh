#!/usr/bin/env bash
# Usage: app-sources.sh OUT  (run by exec-maven-plugin in generate-sources)
# Copies src/main/java to OUT, less the files that tools/out-of-build.txt lists (a path under
# src/main/java a line; a line ending in / names a whole folder; # starts a comment), and adds the
# stand-ins of stubs/ for outside libraries that can't be had here (stubs/backend, the stand-in
# server, is test code).
set -euo pipefail
OUT=$1 LIST=tools/out-of-build.txt
rm -rf "$OUT" && mkdir -p "$OUT"
clean() { sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$@"; }
clean "$LIST" ${SKIP:+"$SKIP"} | awk -v f="${BRING_IN:-/dev/null}" 'BEGIN { while ((getline l < f) > 0) if (l !~ /^(#|$)/) in_[n++] = l }
  { for (i = 0; i < n; i++) if ($0 == in_[i] || (in_[i] ~ /\/$/ && index($0, in_[i]) == 1)) next; print }' > "$OUT.list"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort |
  awk 'NR == FNR { if ($0 ~ /\/$/) dir[n++] = $0; else file[$0] = 1; next }
       { if ($0 in file) next; for (i = 0; i < n; i++) if (index($0, dir[i]) == 1) next; print }' "$OUT.list" - |
  xargs -r cp --parents -t "$OUT")
[ ! -d stubs ] || (cd stubs && find . -path ./backend -prune -o -type f \( -name '*.java' -o -name '*.kt' \) -print |
  xargs -r cp --parents -t "$OUT")
