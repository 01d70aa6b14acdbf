#!/bin/sh
# Installs what the build needs from Debian: aapt (makes R and the resource apk),
# Android's framework resources (aapt's -I), unzip (unpacks the AARs). Idempotent.
set -e
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null ||
   [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  $SUDO apt-get install -y -qq --no-install-recommends aapt android-framework-res unzip
fi
