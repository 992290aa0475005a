#!/usr/bin/env bash
# Unpacks classes.jar and libs/*.jar of every AAR in <aar dir> into <class folder>.
#   usage: build/aar-classes.sh <aar dir> <class folder>
set -euo pipefail
mkdir -p "$2"
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
for f in "$1"/*.aar; do
  [ -e "$f" ] || continue
  rm -rf "$tmp"/*; unzip -qo "$f" 'classes.jar' 'libs/*.jar' -d "$tmp" >/dev/null 2>&1 || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
done
rm -rf "$2/META-INF/MANIFEST.MF" "$2/META-INF/versions" "$2/module-info.class"
