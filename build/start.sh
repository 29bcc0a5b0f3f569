#!/usr/bin/env bash
# The start command. "build/start.sh" builds the app and opens it from FlashActivity under
# Robolectric against the backend stand-in (src/test/java/.../AppHost.java), with the photos of
# stubs/gallery in the gallery; type the commands README lists ("tap ID", "type ID TEXT", "back",
# "quit", ...) on standard input. "build/start.sh backend [PORT]" runs the backend stand-in alone
# (stubs/java/stub/backend).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test </dev/null
cp="target/test-classes:target/classes:$(cat target/test.classpath)"
if [ "${1:-}" = backend ]; then
  exec java -cp "$cp" stub.backend.BackendServer "${2:-8989}"
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Dpicture.dir="$PWD/stubs/gallery" -cp "$cp" com.ixvafen.duodadasj.AppHost
