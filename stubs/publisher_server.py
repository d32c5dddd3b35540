"""Stand-in for the publisher's web server (publisher.example), so that the app can be tried here.

The app reaches it as its HTTP proxy (JVM settings http.proxyHost=127.0.0.1, http.proxyPort=PORT),
so the code's own addresses stay as they are. It answers /app/... from the JSON tables in data/,
and serves the files under data/document/ and data/cms/document/ (404 for any other).
Usage: python3 stubs/publisher_server.py [PORT]    (default 8089)
"""
import json
import mimetypes
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')

# path -> (table, the field that ?msg= selects on, or None for the whole table)
TABLES = {
    '/app': ('news', None),
    '/app/newsdetails.php': ('news', 'vtitle'),
    '/app/article.php': ('articles', None),
    '/app/articledetails.php': ('articles', 'title_file'),
    '/app/arch.php': ('archives', None),
    '/app/mag.php': ('magazines', None),
    '/app/book.php': ('books', None),
    '/app/interview.php': ('interviews', None),
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        path = unquote(url.path).rstrip('/')
        if path in TABLES:
            table, field = TABLES[path]
            with open(os.path.join(DATA, table + '.json'), encoding='utf-8') as f:
                rows = json.load(f)
            if field:
                msg = parse_qs(url.query).get('msg', [''])[0]
                rows = [row for row in rows if row.get(field) == msg]
            self.answer(200, 'application/json', json.dumps(rows).encode('utf-8'))
            return
        file = os.path.join(DATA, path.lstrip('/'))
        if path.startswith(('/document/', '/cms/document/')) and os.path.isfile(file):
            with open(file, 'rb') as f:
                self.answer(200, mimetypes.guess_type(file)[0] or 'application/octet-stream', f.read())
        else:
            self.answer(404, 'text/plain', b'not found')

    def answer(self, status, content_type, body):
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    print('publisher stand-in on 127.0.0.1:%d' % port, flush=True)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
