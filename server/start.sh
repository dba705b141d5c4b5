#!/usr/bin/env bash
# Starts the Parse server behind the start screen's more-apps list: Debian's PostgreSQL (run as root),
# its role and database where missing, the npm packages where missing, then parse-server on
# 127.0.0.1:1337 at /parse. Returns once /parse/health answers; the server's log is server/parse-server.log.
set -euo pipefail
cd "$(dirname "$0")"
health=http://127.0.0.1:1337/parse/health

read -r version cluster _ < <(pg_lsclusters -h | head -n 1)
pg_ctlcluster "$version" "$cluster" start 2>/dev/null || true
for _ in $(seq 30); do pg_isready -q && break; sleep 1; done
psql_admin() { runuser -u postgres -- psql -tAc "$1"; }
[ "$(psql_admin "SELECT 1 FROM pg_roles WHERE rolname = 'parse'")" = 1 ] ||
  psql_admin "CREATE ROLE parse LOGIN PASSWORD 'parse'"
[ "$(psql_admin "SELECT 1 FROM pg_database WHERE datname = 'wallpapers'")" = 1 ] ||
  runuser -u postgres -- createdb -O parse wallpapers

[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund

if ! curl -sf "$health" >/dev/null; then
  nohup node_modules/.bin/parse-server \
    --appId wallpapersApp --masterKey wallpapersMasterKey \
    --databaseURI postgres://parse:parse@127.0.0.1:5432/wallpapers \
    --host 127.0.0.1 --port 1337 --mountPath /parse \
    --serverURL http://localhost:1337/parse --publicServerURL http://localhost:1337/parse \
    --filesAdapter @parse/fs-files-adapter >parse-server.log 2>&1 &
fi
for _ in $(seq 60); do curl -sf "$health" >/dev/null && exit 0; sleep 1; done
cat parse-server.log
exit 1
