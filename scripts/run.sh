#!/bin/sh
# Runs the app as its users would: the stand-in server, then the app under Robolectric (its host
# here) from its launcher, acting out the user steps of a script file (default: the README's
# example). After each step it prints the texts on screen; screenshots go to target/run/.
# Usage: sh scripts/run.sh [script]     The DES key setting: YIZHIDA_KEY (default devkey01).
set -e
cd "$(dirname "$0")/.."
mvn -q -B test-compile
mvn -q -B exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="-XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote --add-opens java.base/java.text=ALL-UNNAMED --add-opens java.base/java.util=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dyizhida.key=${YIZHIDA_KEY:-devkey01} -cp %classpath com.torvodex.yizhida.AppRunner ${1:-scripts/example.txt}"
