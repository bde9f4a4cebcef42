#!/usr/bin/env python3
"""Stand-in for the app's own servers, which cannot be reached from here.

It replaces: the API server (api.news.example, api-test.news.example: /api/..., envelope
{code, message, data}, session from POST /api/account/init), the passport server
(passport[-test].news.example: /web/...), the H5/data host (m[-test].news.example: article
pages) and the upload/file host (upload URLs handed out by /api/image/uploadToken, /files/...).
One https server on 127.0.0.1 answers every one of these host names. Content comes from the
JSON files of a data folder (default: data/ beside this file); what users do (sessions,
accounts, comments, likes, follows, favourites, posts, uploads) is kept in run/state/ and
run/uploads/. Python 3 standard library only; openssl (and keytool for the JVM trust store)
make the certificate on first start. See README.md.
"""
import argparse, base64, email.parser, email.policy, hashlib, json, mimetypes, os, random, re, secrets
import ssl, struct, subprocess, sys, threading, time, urllib.parse, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
import show  # the live and spot module's hosts (show.py)

HERE = os.path.dirname(os.path.abspath(__file__))
HOSTS = ["api.news.example", "api-test.news.example", "m.news.example", "m-test.news.example",
         "passport.news.example", "passport-test.news.example", "audio.example"] + show.HOSTS
STORE_PASS = "changeit"
LOCK = threading.RLock()
PAPER_PAGE_TYPES = {1: 5, 2: 4, 3: 1, 4: 3}  # read-paper page_type by article count (one, two, three vertical, four)
HOSTS.append("audio-bk.example")  # the audio partner's column pages (AudioColumnDetailTask)
OSS_HOST = "oss.news.example"  # the video storage (OSS API) that /api/video/uploadToken's sts names
HOSTS.append(OSS_HOST)


def log(*a):
    print(time.strftime("%H:%M:%S"), *a, file=sys.stderr, flush=True)


def now_ms():
    return int(time.time() * 1000)


PORTRAITS = 8  # the portrait list's pictures
NULL = object()  # an answer whose data is null; one with nothing to say answers {} (the client reads data as an object)


class ApiError(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code, self.message = code, message


# ---------------------------------------------------------------- TLS material
def make_tls(run):
    """Self-signed certificate for HOSTS, a PKCS12 trust store for the JVM and a hosts file."""
    os.makedirs(run, exist_ok=True)
    cert, key = os.path.join(run, "cert.pem"), os.path.join(run, "key.pem")
    store, hosts = os.path.join(run, "truststore.p12"), os.path.join(run, "hosts")
    line = "127.0.0.1 localhost " + " ".join(HOSTS) + "\n"
    if not os.path.exists(cert) or not os.path.exists(hosts) or open(hosts).read() != line:  # new host names: new certificate
        san = ",".join(["DNS:" + h for h in HOSTS] + ["DNS:localhost", "IP:127.0.0.1"])
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-sha256",
                        "-days", "3650", "-keyout", key, "-out", cert, "-subj", "/CN=news.example stand-in",
                        "-addext", "subjectAltName=" + san,
                        "-addext", "basicConstraints=critical,CA:TRUE",
                        "-addext", "keyUsage=digitalSignature,keyEncipherment,keyCertSign",
                        "-addext", "extendedKeyUsage=serverAuth"], check=True, capture_output=True)
        if os.path.exists(store):
            os.remove(store)
    if not os.path.exists(store):
        try:
            subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "news-stand-in", "-file", cert,
                            "-keystore", store, "-storetype", "PKCS12", "-storepass", STORE_PASS],
                           check=True, capture_output=True)
        except (OSError, subprocess.CalledProcessError) as e:
            log("no JVM trust store made (keytool):", e)
    with open(hosts, "w") as f:
        f.write(line)
    return cert, key


# ---------------------------------------------------------------- data store
class Store:
    """Collections of items with an "id": the data folder's <name>.json (a list, edited by
    hand) overlaid by run/state/<name>.json (items written by requests, or deleted)."""

    def __init__(self, data, state):
        self.data, self.state = data, state
        self.base, self.mtime, self.over = {}, {}, {}
        os.makedirs(state, exist_ok=True)

    def _load(self, name):
        path = os.path.join(self.data, name + ".json")
        m = os.path.getmtime(path) if os.path.exists(path) else 0
        if self.mtime.get(name) != m:
            self.mtime[name] = m
            self.base[name] = json.load(open(path, encoding="utf-8")) if m else []
        if name not in self.over:
            sp = os.path.join(self.state, name + ".json")
            self.over[name] = json.load(open(sp, encoding="utf-8")) if os.path.exists(sp) else {}
        return self.base[name], self.over[name]

    def settings(self):
        base, _ = self._load("settings")
        return base

    def all(self, name):
        base, over = self._load(name)
        seen, out = set(), []
        for it in base:
            i = str(it.get("id"))
            seen.add(i)
            it = over.get(i, it)
            if it is not None:
                out.append(it)
        out += [it for i, it in over.items() if i not in seen and it is not None]
        return out

    def get(self, name, id):
        if id is None or id == "":
            return None
        base, over = self._load(name)
        id = str(id)
        if id in over:
            return over[id]
        return next((it for it in base if str(it.get("id")) == id), None)

    def put(self, name, item):
        _, over = self._load(name)
        if item.get("id") in (None, ""):
            item["id"] = self.new_id(name)
        over[str(item["id"])] = item
        self._save(name)
        return item

    def delete(self, name, id):
        _, over = self._load(name)
        over[str(id)] = None
        self._save(name)

    def new_id(self, name):
        nums = [int(i) for i in (str(x.get("id")) for x in self.all(name)) if i.isdigit()]
        nums += [int(i) for i in self.over.get(name, {}) if i.isdigit()]
        return str(max(nums + [1000]) + 1)

    def _save(self, name):
        path = os.path.join(self.state, name + ".json")
        with open(path + ".tmp", "w", encoding="utf-8") as f:
            json.dump(self.over[name], f, ensure_ascii=False, indent=1)
        os.replace(path + ".tmp", path)


# ---------------------------------------------------------------- helpers
def to_ms(v):
    """A time in data files is epoch ms or "YYYY-MM-DD HH:MM"."""
    if isinstance(v, (int, float)):
        return int(v)
    if isinstance(v, str) and v:
        try:
            return int(time.mktime(time.strptime(v, "%Y-%m-%d %H:%M")) * 1000)
        except ValueError:
            return int(v) if v.isdigit() else 0
    return 0


def num(v, d=0):
    try:
        return int(v)
    except (TypeError, ValueError):
        return d


def truthy(v):
    return str(v).lower() in ("1", "true", "yes")


def general(n):
    return str(n) if n < 10000 else "%.1f万" % (n / 10000.0)


def page(items, start, count, key="sort_number"):
    """items sorted newest first; start is the last seen item's id or sort number (a cursor)."""
    count = num(count, 20) or 20
    if start not in (None, "", "0", 0):
        s = str(start)
        ids = [str(it.get("id")) for it in items]
        if s in ids:
            items = items[ids.index(s) + 1:]
        elif s.lstrip("-").isdigit():
            items = [it for it in items if num(it.get(key)) < int(s)]
    return items[:count], len(items) > count


def png(rgb, w=64, h=64):
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def absolute(v, base):
    """Data files name their images and files by path (/images/x.png, /files/x.mp4) and may
    write times as "YYYY-MM-DD HH:MM"; answers carry full URLs and epoch milliseconds."""
    if isinstance(v, dict):
        return {k: to_ms(x) if k.endswith("_at") or k == "live_start" else absolute(x, base) for k, x in v.items()}
    if isinstance(v, list):
        return [absolute(x, base) for x in v]
    if isinstance(v, str) and v.startswith(("/images/", "/files/")):
        return base + v
    return v


def openssl(args, data):
    r = subprocess.run(["openssl"] + args, input=data, capture_output=True)
    if r.returncode:
        raise ValueError(r.stderr.decode(errors="replace"))
    return r.stdout


def aes_ecb_decrypt(b64, password):
    """Inverse of the client's PublishEncryptHelper: AES/ECB/PKCS5, key = MD5(password)."""
    key = hashlib.md5(password.encode()).hexdigest()
    return openssl(["enc", "-d", "-aes-128-ecb", "-K", key], base64.b64decode(b64)).decode()


# ---------------------------------------------------------------- the application
class App:
    def __init__(self, store, base_url, uploads):
        self.db, self.base_url, self.uploads = store, base_url, uploads
        os.makedirs(uploads, exist_ok=True)
        self.routes, self.streams = {}, set()
        for name in dir(self):
            fn = getattr(self, name)
            for path in getattr(fn, "paths", ()):
                self.routes[path] = fn
                if name.startswith("s_"):
                    self.streams.add(path)

    # -- accounts and sessions
    def session(self, req):
        return self.db.get("sessions", req.headers.get("X-SESSION-ID", ""))

    def me(self, req):
        s = req.session
        return s.get("account_id") if s and not s.get("anonymous") else None

    def need_login(self, req):
        uid = self.me(req)
        if not uid:
            raise ApiError(50500, "请先登录")
        return uid

    def new_session(self, account_id=None):
        s = {"id": secrets.token_hex(16), "account_id": account_id or "guest_" + secrets.token_hex(4),
             "anonymous": account_id is None, "access_token": secrets.token_hex(16), "created_at": now_ms()}
        return self.db.put("sessions", s)

    def account_out(self, acc, viewer=None, full=False):
        if not acc:
            return None
        a = {k: v for k, v in acc.items() if k not in ("password",)}
        aid = acc["id"]
        if not full:
            a.pop("phone_number", None), a.pop("mobile", None)
        a.setdefault("nick_name", "用户" + aid[-4:])
        a.setdefault("chao_id", aid)
        a.setdefault("image_url", self.image("avatar_" + aid))
        a["author_url"] = self.url("user", aid)
        counts = {"follow_count": len(self.rel("follows", a=aid)), "fans_count": len(self.rel("follows", b=aid)),
                  "works_count": len([x for x in self.db.all("articles") if x.get("account_id") == aid]),
                  "liked_count": sum(len(self.rel("likes", b=x["id"])) for x in self.db.all("articles")
                                     if x.get("account_id") == aid)}
        for k, v in counts.items():
            a[k], a[k + "_general"] = v, general(v)
        a["anonymous"] = False
        a["total_score"] = self.score_total(aid)  # the me tab's points, as 积分中心 counts them
        a["score_level"] = self.score_level(a["total_score"])  # its LV., as 积分等级 counts it
        if viewer:
            a["follow_status"] = self.follow_status(viewer, aid)
        return a

    def follow_status(self, viewer, aid):
        """0 I don't follow them, 1 I follow them, 2 we follow each other."""
        return (2 if self.has_rel("follows", aid, viewer) else 1) if self.has_rel("follows", viewer, aid) else 0

    def user_info(self, aid, viewer=None):
        acc = self.db.get("accounts", aid) or {"id": aid}
        a = self.account_out(acc, viewer)
        return {"account_id": aid, "nick_name": a["nick_name"], "account_nick_name": a["nick_name"],
                "image_url": a["image_url"], "author_img": a["image_url"], "author_url": a["author_url"],
                "account_desc": acc.get("information", ""), "cert_type": acc.get("cert_type", 0), "chao_id": a.get("chao_id"),
                "follow_status": self.follow_status(viewer, aid) if viewer else 0}

    # -- relations: likes, follows, favourites; items {id, a: actor, b: target, kind, at}
    def rel(self, name, a=None, b=None, kind=None):
        return [r for r in self.db.all(name) if (a is None or r["a"] == a) and (b is None or r["b"] == str(b))
                and (kind is None or r.get("kind") == kind)]

    def has_rel(self, name, a, b, kind=None):
        return self.db.get(name, "%s|%s|%s" % (a, b, kind or "")) is not None

    def set_rel(self, name, a, b, on, kind=None, **extra):
        rid = "%s|%s|%s" % (a, b, kind or "")
        if on:
            self.db.put(name, dict(extra, id=rid, a=a, b=str(b), kind=kind, at=now_ms()))
        elif self.db.get(name, rid):
            self.db.delete(name, rid)

    def count(self, kind, id, add=1):
        """Read and share counters, kept apart so that the data files' items are not copied."""
        c = self.db.get("counters", "%s:%s" % (kind, id)) or {"id": "%s:%s" % (kind, id), "n": 0}
        if add:
            c = self.db.put("counters", dict(c, n=c["n"] + add))
        return c["n"]

    # -- urls
    def image(self, name):
        return "/images/%s.png" % name

    def url(self, kind, id):
        tpl = self.db.settings().get("urls", {})
        return tpl.get(str(kind), tpl.get("default", "https://m.news.example/news.html?id={id}")).format(id=id)

    # -- articles
    def article_out(self, art, viewer=None, full=False):
        if art.get("doc_type") == -1:  # a recommend widget row (the community list): its block with the articles it names
            w = dict(art["recommend_widget"])
            w["articles"] = [self.article_out(x, viewer) for x in map(lambda i: self.db.get("articles", i), w.pop("article_ids", [])) if x]
            return {"id": art["id"], "doc_type": -1, "recommend_widget": w,
                    "sort_number": num(art.get("sort_number")) or to_ms(art.get("published_at"))}
        a = {k: v for k, v in art.items() if full or k not in ("content", "html_content")}
        aid, acc = art["id"], self.db.get("accounts", art.get("account_id"))
        a["id"] = a["uuid"] = aid
        a.setdefault("doc_type", 2)
        a.setdefault("list_title", a.get("doc_title", ""))
        a.setdefault("doc_title", a.get("list_title", ""))
        a["list_title_without_topic"] = re.sub(r"#[^#]+#", "", a["list_title"] or "").strip()  # the title less its #topic# tags
        a["url"] = a.get("web_link") if a["doc_type"] == 3 and a.get("web_link") else self.url(a["doc_type"], aid)
        a["published_at"] = to_ms(art.get("published_at"))
        a["sort_number"] = num(art.get("sort_number")) or a["published_at"]
        a["status"] = 4 if art.get("status", 1) == 1 else art.get("status")  # 4: passed review, shown
        a["visible"] = a["status"] == 4  # a favourite opens only while shown
        adopted = self.retrieved_by(aid)
        if adopted:  # a post adopted by news articles: 2, its link to the first
            a.update(retrieved=2, ugc_retrieved_to_article_text="已被刊发：" + (adopted[0].get("list_title") or adopted[0].get("doc_title", "")),
                     ugc_retrieved_to_article_url=self.url(adopted[0].get("doc_type", 2), adopted[0]["id"]))
        if art.get("card_list"):  # share cards: a web card (type 1) is the card page, which the app fills with the article
            a["card_list"] = [dict(c, content=c.get("content") or CARD_PAGE) if c.get("type") == 1 else c for c in art["card_list"]]
        if a["doc_type"] == 8:
            a["article_live_id"] = aid  # what a reservation names (/api/account_reservation/reserve, type 1)
            a["live_start"] = to_ms(art.get("live_start"))
            if art.get("native_live"):  # its one signal: 0 not started, 1 live, 2 ended (live_status 2 forecast, 1 live, 0 ended)
                st = {1: 1, 2: 0}.get(art.get("live_status"), 2)
                a.setdefault("native_live_info", {"live_id": aid, "intro": art.get("summary", ""), "multi_stream": 0,
                                                  "has_realtime": bool(art.get("live_posts")), "cover": (art.get("list_pics") or [None])[0],
                                                  "stream_infos": [{"name": "主信号", "stream_status": st, "stream_url": art.get("live_url"),
                                                                    "playback_url": art.get("playback_url")}]})
        a["cert_information"] = (acc or {}).get("cert_information", "")
        circle = self.db.get("circles", art.get("circle_id"))
        if circle:
            a["circle"] = {k: v for k, v in self.circle_out(circle).items() if k in ("id", "name", "logo_url", "url", "description")}
            a["circle"]["selected"] = bool(art.get("selected"))  # featured in its circle (set_selected), read as circle.selected
        ch = self.channel((art.get("channel_ids") or [None])[0])
        if ch:
            a.setdefault("channel_id", ch["id"]), a.setdefault("channel_name", ch.get("name"))
        src = next((c for c in map(self.channel, art.get("channel_ids") or []) if c and c.get("nav_type") != "proposal"), None)
        if src:  # the channel it was published in (推荐 only gathers): the detail's channel entry opens its list
            a.update(source_channel_id=src["id"], source_channel_name=src.get("name"))
        if acc:
            a.update(author=acc.get("nick_name"), account_nick_name=acc.get("nick_name"),
                     author_img=acc.get("image_url") or self.image("avatar_" + acc["id"]),
                     author_url=self.url("user", acc["id"]))
            a.setdefault("source", acc.get("nick_name"))
        comments = [c for c in self.comments_all() if c.get("article_id") == aid and c.get("status", 1) == 1]
        likes = self.rel("likes", b=aid, kind="article")
        a.update(comment_count=len(comments), has_comment=bool(comments), like_count=len(likes), like_enabled=True,
                 liked=bool(viewer and self.has_rel("likes", viewer, aid, "article")),
                 followed=bool(viewer and self.has_rel("favorites", viewer, aid, "article")),
                 read_total=num(art.get("read_total")) + self.count("read", aid, 0), share_url=a["url"], comment_level=1,
                 share_count=num(art.get("share_count")) + self.count("share", aid, 0),
                 reserved=bool(viewer and self.rel("reservations", a=viewer, b=aid)))
        a.setdefault("share_title", a["doc_title"])
        if acc and viewer:
            a["follow_status"] = self.follow_status(viewer, acc["id"])
        a["mention_users"] = [self.user_info(m, viewer) for m in a.pop("mention_ids", [])]
        a["can_edit"] = bool(viewer and viewer == art.get("account_id"))
        use = next((u for u in self.db.all("encourage_use") if u["article_id"] == aid and u["id"].startswith("%s|" % viewer)), None)
        if use:  # the owner's boost card on it: the boost opens its detail
            a["encourage_card_id"] = num(use["id"].rsplit("|", 1)[1])
        if full:
            a["topic_labels"] = [self.topic_out(t, viewer) for t in map(lambda i: self.db.get("topics", i),
                                                                       art.get("topic_ids", [])) if t]
        return a

    def articles(self, pred=lambda a: True, own=None, widgets=False):
        """Shown articles (status 1; with own, also that account's in review (3) or rejected (5)); with widgets, also the
        recommend widget rows (doc_type -1) of the community list."""
        arts = [a for a in self.db.all("articles") if (a.get("status", 1) == 1 or own and a.get("account_id") == own and a.get("status") in (3, 5))
                and (a.get("doc_type") != -1 or widgets) and pred(a)]
        return sorted(arts, key=lambda a: num(a.get("sort_number")) or to_ms(a.get("published_at")), reverse=True)

    def article_list(self, req, pred, extra=None, key="article_list", **which):
        me = self.me(req) or req.session.get("account_id")
        items = [self.article_out(a, me) for a in self.articles(pred, **which)]
        items, more = page(items, req.p.get("start"), req.p.get("list_count") or req.p.get("size") or req.p.get("count"))
        d = {key: items, "has_more": more}
        d.update(extra or {})
        return d

    def topic_out(self, t, viewer=None):
        t = dict(t)
        arts = self.articles(lambda a: t["id"] in a.get("topic_ids", []))
        t.setdefault("logo_url", self.image("topic_" + t["id"]))
        t["url"] = self.url("topic", t["id"])
        t["sort_number"] = to_ms(t.get("created_at")) or num(t["id"])
        t["article_count"] = len(arts)
        t["article_count_general"] = general(len(arts))
        t["participant_count"] = len({a.get("account_id") for a in arts})
        t["participant_count_general"] = general(t["participant_count"])
        t["followed"] = bool(viewer and self.has_rel("favorites", viewer, t["id"], "topic"))
        return t

    # ================================================================ /api/ : start
    def r_init(self, req):
        s = self.new_session()
        return {"session": s, "account": self.guest(s)}
    r_init.paths = ["/api/account/init"]

    @staticmethod
    def guest(s):
        return {"id": s["account_id"], "anonymous": True, "nick_name": "游客"}

    def r_resource(self, req):
        return self.db.settings().get("resource", {})
    r_resource.paths = ["/api/resource"]

    def r_start_page(self, req):
        t = now_ms()
        live = [dict(a, pic_url=a.get("pic_url") or self.image("ad_" + str(a["id"])))
                for a in self.db.all("ads") if a.get("place") == "start_page"
                and to_ms(a.get("start", 0)) <= t and (not a.get("end") or to_ms(a["end"]) > t)]
        return {"rule_type": 1, "app_start_page_list": live, "preloading_start_page_list": live}
    r_start_page.paths = ["/api/app_start_page/list"]

    def r_advert(self, req):
        ad = next((a for a in self.db.all("ads") if a.get("place") == "popup"), None)
        if ad:
            ad = dict(ad, pic_url=ad.get("pic_url") or self.image("ad_" + str(ad["id"])))
        return {"has_page": ad is not None, "app_advert_page": ad}
    r_advert.paths = ["/api/app_advert_page/get"]

    def r_space_list(self, req):
        return {"records": [a for a in self.db.all("ads") if a.get("place") == "space"]}
    r_space_list.paths = ["/api/advertise/space_list"]

    def nav_for(self, req):
        chans = [c for c in self.db.all("channels") if c.get("enabled", True)]
        pref = self.db.get("nav_prefs", req.session.get("account_id"))
        if pref:
            order = pref["selected_ids"]
            chans = sorted([c for c in chans if str(c["id"]) in order], key=lambda c: order.index(str(c["id"])))
        out = []
        for c in chans:
            c = self.nav_item(c)
            c.setdefault("show_name", c.get("name"))
            c["selected"] = c["linkable"] = True
            out.append(c)
        return out

    def nav_item(self, c):
        """A channel or area as the app's TabBean: nav_parameter, the id that the app sends back as
        channel_id, on it and on its child channels."""
        c = dict(c)
        c.setdefault("nav_parameter", str(c["id"]))
        for k in ("child", "children"):
            if c.get(k):
                c[k] = [self.nav_item(x) for x in c[k]]
        return c

    def channel(self, cid):
        """A navigation channel by id: a top-level one or one of a channel's child entries."""
        for c in self.db.all("channels"):
            for ch in [c] + (c.get("child") or []):
                if cid is not None and str(ch.get("id")) == str(cid):
                    return ch
        return None

    def r_app_nav(self, req):
        return {"nav_version": 1, "nav": self.nav_for(req), "preference_nav_type": (self.db.get("nav_types", req.session.get("account_id")) or {}).get(
            "type", self.db.settings().get("default_nav_type", ""))}
    r_app_nav.paths = ["/api/app_nav/list"]

    def r_nav_save(self, req):
        ids = req.p.get("selected_ids", "")
        ids = json.loads(ids) if ids.startswith("[") else [i for i in ids.split(",") if i]
        self.db.put("nav_prefs", {"id": req.session["account_id"], "selected_ids": [str(i) for i in ids]})
    r_nav_save.paths = ["/api/app_nav/update_by_user"]

    def r_nav_reset(self, req):
        if self.db.get("nav_prefs", req.session["account_id"]):
            self.db.delete("nav_prefs", req.session["account_id"])
    r_nav_reset.paths = ["/api/app_nav/reset_nav"]

    def areas(self, tree=None):
        """Provinces, their cities and districts, flattened."""
        for a in self.db.all("areas") if tree is None else tree:
            yield a
            yield from self.areas(a.get("children") or [])

    def r_area_list(self, req):
        return {"areas": [self.nav_item(a) for a in self.db.all("areas")], "show_style": 0}
    r_area_list.paths = ["/api/area/list"]

    def city(self, name):
        return next((a for a in self.areas() if name and a["name"] in (name, name.rstrip("市"))), None)

    def r_city_nav(self, req):
        city = self.city(req.p.get("location_city")) or self.city(self.db.settings().get("default_city"))
        return {"location_city_nav": city and self.nav_item({k: v for k, v in city.items() if k != "children"})}
    r_city_nav.paths = ["/api/area/get_location_city_nav"]

    def r_city_tabs(self, req):
        city = self.city(req.p.get("city_name")) or self.city(self.db.settings().get("default_city"))
        if not city:
            raise ApiError(10020, "城市不存在")
        return {"areas": [self.nav_item(a) for a in [dict(city, name="全市", children=None)] + list(city.get("children") or [])],
                "show_style": 0}
    r_city_tabs.paths = ["/api/app_nav/sub_list"]

    def r_channel_list(self, req):
        cid = req.p.get("channel_id", "")
        area = next((a for a in self.areas() if a["id"] == cid), None)
        ch = self.channel(cid) or area
        if not ch:
            raise ApiError(10404, "频道不存在")
        ids = {cid} | ({a["id"] for a in self.areas(area.get("children") or [])} if area else set())
        return self.article_list(req, lambda a: ids & set(map(str, a.get("channel_ids", []))),
                                 {"channel": {"id": ch["id"], "name": ch.get("name"), "nav_type": ch.get("nav_type")}})
    r_channel_list.paths = ["/api/article/channel_list"]

    def r_live_list(self, req):
        """Lives; the forecast list only those not started (live_status 2)."""
        forecast = req.path.endswith("forecast_live_list")
        return self.article_list(req, lambda a: a.get("doc_type") == 8 and (not forecast or a.get("live_status") == 2))
    r_live_list.paths = ["/api/article/live_list", "/api/article/forecast_live_list"]

    def r_video_list(self, req):
        cid = req.p.get("channel_id")
        return self.head_first(req, self.article_list(req, lambda a: a.get("doc_type") in (9, 10) and (
            not cid or cid in map(str, a.get("channel_ids", []))), {"channel_code": cid or ""}), (9, 10))

    def head_first(self, req, d, types):
        """The first page of a player opened on one video (id) starts with it (the player reads a list without it at
        the head as that video gone)."""
        vid = req.p.get("id")
        head = self.db.get("articles", vid) if vid and not req.p.get("start") else None
        if head and head.get("status", 1) == 1 and head.get("doc_type") in types:
            d["article_list"] = [self.article_out(head, self.me(req) or req.session.get("account_id"))] + [
                a for a in d["article_list"] if a["id"] != vid]
        return d
    r_video_list.paths = ["/api/article/video_slide_list", "/api/article/video_slide_list_top",
                          "/api/community/video_list", "/api/video_resource/list"]

    def r_community_list(self, req):
        return self.article_list(req, lambda a: a.get("doc_type") in (-1, 10, 12, 13), widgets=True)
    r_community_list.paths = ["/api/community/list"]

    def r_detail(self, req):
        art = self.db.get("articles", req.p.get("id") or req.p.get("article_id"))
        if not art or art.get("status", 1) != 1 and not (art.get("status") in (3, 5) and art.get("account_id") == self.me(req)):
            raise ApiError(10011, "稿件不存在或已删除")  # the owner's own in review or rejected open too
        if not truthy(req.p.get("no_stat")):
            self.count("read", art["id"])
        return {"article": self.article_out(art, self.me(req) or req.session["account_id"], full=True)}
    r_detail.paths = ["/api/article/detail", "/api/article/edit_detail", "/api/article/get_article_relevant"]

    def r_audio_detail(self, req):
        return self.r_detail(req)["article"]
    r_audio_detail.paths = ["/api/article/audio/get_audio_detail"]

    def r_setting(self, req):
        """Pure configuration answers: the settings file's "config" entry named by the path."""
        return self.db.settings().get("config", {}).get(req.path)
    r_setting.paths = ["/api/theme/init/config", "/api/nav_recommend/get", "/api/gpt/guess_query",
                       "/api/channel_recommend/float_window"]

    def r_personal_config(self, req):
        """The settings' personal configuration, with the reading/video red packet of the day: on while the
        settings' video_red_packet gives some, the ids already rewarded today and the count left; and the day's
        listening red packets."""
        uid = self.me(req)
        rule = self.db.settings().get("video_red_packet", {})
        done = [r["b"] for r in self.rel("video_packets", a=uid) if r.get("day") == time.strftime("%Y-%m-%d")] if uid else []
        audio = self.db.settings().get("audio_red_packet", {})  # the day's listening packets, each finished once listened
        day = time.strftime("%Y-%m-%d")
        return dict(self.db.settings().get("config", {}).get(req.path) or {},
                    video_red_packet_config_dto={"red_packet_video_switch": rule.get("daily", 0) > 0, "red_packet_video_ids": done,
                                                 "red_packet_video_count": max(rule.get("daily", 0) - len(done), 0)},
                    audio_redpacket_info={"redpacket_switch": bool(audio.get("packets")), "redpacket_rule": audio.get("rule", ""),
                                          "redpacket_info_list": [{"redpacket_id": p["id"], "single_redpacket_time": p["seconds"],
                                                                   "redpacket_finished": bool(uid and self.has_rel("audio_packets", uid, p["id"], "listened " + day))}
                                                                  for p in audio.get("packets", [])]})
    r_personal_config.paths = ["/api/config/personal"]

    def r_ai_popup(self, req):
        return {"list": [self.article_out(a) for a in self.articles(lambda a: a.get("ai_daily"))]}
    r_ai_popup.paths = ["/api/channel/ai/popup"]

    def r_like_progress(self, req):
        uid = self.need_login(req)
        today = time.strftime("%Y-%m-%d")
        n = len([r for r in self.rel("likes", a=uid) if time.strftime("%Y-%m-%d", time.localtime(r["at"] / 1000)) == today])
        goal = self.db.settings().get("like_task_goal", 5)
        return {"finished_count": min(n, goal), "total_count": goal, "is_finish": n >= goal}
    r_like_progress.paths = ["/api/account_score/get_like_task_progress"]

    def r_continuous_login(self, req):
        uid = self.need_login(req)
        day = time.strftime("%Y-%m-%d")
        self.set_rel("logins", uid, day, True)
    r_continuous_login.paths = ["/api/account/continuous_login"]

    def r_hobby_set(self, req):
        return {"is_setted": self.db.get("hobbies", req.session["account_id"]) is not None}
    r_hobby_set.paths = ["/api/hobby/is_setted"]

    def r_hobby_list(self, req):
        """The reading-preference choices (the settings' hobbies), the ones saved for this user selected."""
        mine = (self.db.get("hobbies", req.session["account_id"]) or {}).get("ids", "").split(",")
        return {"list": [{"id": str(h["id"]), "content": h["name"], "selected": str(h["id"]) in mine}
                         for h in self.db.settings().get("hobbies", [])]}
    r_hobby_list.paths = ["/api/hobby/list"]

    def r_hobby_save(self, req):
        self.db.put("hobbies", {"id": req.session["account_id"], "ids": req.p.get("ids", ""), "type": req.p.get("type")})
    r_hobby_save.paths = ["/api/hobby/save"]

    def r_home_service(self, req):
        svcs = self.db.all("services")
        return {"head_list": [s for s in svcs if s.get("head")], "category_list": self.service_cats(svcs)}
    r_home_service.paths = ["/api/home/service"]

    def r_service_search(self, req):
        kw = req.p.get("keyword", "")
        items = [s for s in self.db.all("services") if kw and kw in s.get("name", "")]
        items, more = page(items, req.p.get("start"), 20)
        return {"services": items, "has_more": more}
    r_service_search.paths = ["/api/web_link/services_search"]

    def service_cats(self, svcs):
        cats = {}
        for s in svcs:
            cats.setdefault(s.get("category", "服务"), []).append(s)
        return [{"category_id": i + 1, "category_name": n, "web_link_list": [dict(s, category_id=i + 1, category_name=n) for s in l]}
                for i, (n, l) in enumerate(cats.items())]

    def r_services_query(self, req):
        svcs = self.db.all("services")
        mine = self.db.get("service_prefs", req.session["account_id"])
        common = [s for s in svcs if str(s["id"]) in mine["service_ids"]] if mine else [s for s in svcs if s.get("head")]
        return {"area_id": num(req.p.get("area")), "area_name": self.db.settings().get("area_name", ""),
                "top_list": [s for s in svcs if s.get("head")], "category_list": self.service_cats(svcs), "common_list": common}
    r_services_query.paths = ["/api/web_link/services_query"]

    def r_services_save(self, req):
        ids = [i for i in re.split(r"[,\s\[\]\"]+", req.p.get("service_ids", "")) if i]
        self.db.put("service_prefs", {"id": req.session["account_id"], "service_ids": ids})
    r_services_save.paths = ["/api/web_link/services_save"]

    def r_service_info(self, req):
        s = next((s for s in self.db.all("services") if str(s["id"]) == str(req.p.get("id"))), None)
        if not s:
            raise ApiError(10018, "服务不存在")
        me = self.me(req)
        if s.get("service_login") and not me:
            raise ApiError(50500, "请先登录")
        return {"name": s["name"], "url": s["service_url"], "service_type": s.get("service_type", 0),
                "collect": bool(me and self.has_rel("favorites", me, s["id"], "service"))}
    r_service_info.paths = ["/api/service/info", "/api/home/service_detail"]

    def r_service_collect(self, req):
        uid = self.need_login(req)
        self.set_rel("favorites", uid, req.p.get("id") or req.p.get("service_id"), req.p.get("action", "true") != "false", "service")
    r_service_collect.paths = ["/api/web_link/services_collect"]

    # ================================================================ comments
    def comment_out(self, c, viewer):
        """A comment with its level (1 top, 2 a reply to it, 3 a reply in its thread: top_comment_id and second_comment_id
        name the thread); replies are open while the target's data leaves comment_level other than 0."""
        acc = self.user_info(c["account_id"], viewer)
        out = dict(c)
        target = self.db.get("articles", c["article_id"]) or {}
        out.update(comment_level=3 if c.get("second_comment_id") else 2 if c.get("top_comment_id") else 1,
                   canComment=target.get("comment_level", 1) != 0)
        out.update(channel_article_id=c["article_id"], comment_id=c["id"], nick_name=acc["nick_name"],
                   portrait_url=acc["image_url"], author_url=acc["author_url"], own=viewer == c["account_id"],
                   like_count=len(self.rel("likes", b=c["id"], kind="comment")),
                   liked=bool(viewer and self.has_rel("likes", viewer, c["id"], "comment")),
                   sort_number=c["created_at"], status=c.get("status", 1))
        parent = self.db.get("comments", c.get("parent_id"))
        if parent:
            p = self.user_info(parent["account_id"], viewer)
            out.update(parent_nick_name=p["nick_name"], parent_content=parent["content"],
                       parent_account_id=parent["account_id"], parent_portrait_url=p["image_url"],
                       parent_created_at=to_ms(parent["created_at"]), parent_author_url=p["author_url"])
        return out

    def target(self, aid):
        """What a comment hangs on: an article, or a report as "report_<id>"."""
        if aid and aid.startswith("report_"):
            t = self.db.get("reports", aid[7:])
        else:
            t = self.db.get("articles", aid)
        if not t or t.get("status", 1) == 0:
            raise ApiError(10011, "稿件不存在或已删除")
        return t

    def comments_all(self):
        return [dict(c, created_at=to_ms(c.get("created_at"))) for c in self.db.all("comments")]

    def comments_of(self, aid, top=None):
        cs = [c for c in self.comments_all() if c.get("article_id") == str(aid) and c.get("status", 1) == 1]
        cs = [c for c in cs if (c.get("top_comment_id") or None) == top]
        return sorted(cs, key=lambda c: c["created_at"], reverse=True)

    def comment_subs(self, c, viewer):
        """A top comment as the lists (plain and hot) carry it: with its first two replies and the count of the rest,
        which the app shows on the row 展开N条回复 (none without a rest)."""
        subs = sorted(self.comments_of(c["article_id"], c["id"]), key=lambda s: s["created_at"])  # oldest first, as get_more goes on
        return dict(self.comment_out(c, viewer), subs_comment=[self.comment_out(s, viewer) for s in subs[:2]],
                    subs_count=len(subs[2:]), subs_has_more=len(subs) > 2)

    def r_comment_list(self, req):
        aid = req.p.get("channel_article_id") or req.p.get("article_id")
        self.target(aid)
        viewer = req.session["account_id"]
        tops, more = page(self.comments_of(aid), req.p.get("start"), req.p.get("size") or 20, key="created_at")
        out = [self.comment_subs(c, viewer) for c in tops]
        total = len([c for c in self.comments_all() if c.get("article_id") == aid and c.get("status", 1) == 1])
        liked = [c for n, c in sorted(((len(self.rel("likes", b=c["id"], kind="comment")), c) for c in self.comments_of(aid)),
                                      key=lambda p: -p[0]) if n > 0]  # the hot ones: liked, most liked first
        top = self.db.get("comments", req.p.get("top_comment_id"))  # the comment a notice opens on, shown first
        return {"comment_count": total, "comment_count_general": general(total), "has_more": more, "comment_list": out,
                "hot_comment_list": [self.comment_subs(c, viewer) for c in liked[:3]],
                "top_comment": self.comment_out(top, viewer) if top and top.get("article_id") == aid and not req.p.get("start") else None}
    r_comment_list.paths = ["/api/comment/floor_list", "/api/comment/list", "/api/comment/barrage_list"]

    def r_comment_more(self, req):
        aid, top = req.p.get("channel_article_id"), req.p.get("top_comment_id")
        subs = sorted(self.comments_of(aid, top), key=lambda c: c["created_at"])
        last = req.p.get("last_sort_number") or req.p.get("sort_number")
        if last:
            subs = [s for s in subs if s["created_at"] > num(last)]
        return {"comment_list": [self.comment_out(s, req.session["account_id"]) for s in subs[:20]],
                "has_more": len(subs) > 20, "comment_count": len(subs)}
    r_comment_more.paths = ["/api/comment/get_more"]

    def r_hot_comments(self, req):
        d = self.r_comment_list(req)
        return {"comment_count": d["comment_count"], "comment_count_general": d["comment_count_general"], "hot_comments": d["hot_comment_list"]}
    r_hot_comments.paths = ["/api/comment/hot_comment_list"]

    def r_comment_create(self, req):
        uid = self.need_login(req)
        p = req.p
        aid = p.get("channel_article_id") or p.get("article_id") or p.get("id")
        self.target(aid)
        content = (p.get("content") or "").strip()
        if not content and not p.get("image_id") and not p.get("expression_id"):
            raise ApiError(10001, "评论内容不能为空")
        parent = self.db.get("comments", p.get("parent_id"))
        top = parent and (parent.get("top_comment_id") or parent["id"])
        second = parent and parent.get("top_comment_id") and (parent.get("second_comment_id") or parent["id"])
        c = {"article_id": aid, "account_id": uid, "content": content, "created_at": now_ms(),
             "parent_id": parent["id"] if parent else None, "top_comment_id": top or None, "second_comment_id": second or None,
             "location": p.get("location") or "", "status": 1}
        if p.get("image_id"):
            up = self.db.get("uploads", p["image_id"])
            c["pic_url"] = up and up["url"]
        if p.get("comment_link_list"):
            c["comment_link_list"] = json.loads(p["comment_link_list"])
        c = self.db.put("comments", c)
        log("comment", c["id"], "on", aid, "by", uid)
        return {"comment_id": c["id"]}
    r_comment_create.paths = ["/api/comment/create", "/api/comment/one_click_comment"]

    def r_comment_like(self, req):
        uid = self.need_login(req)
        cid = req.p.get("comment_id")
        if not self.db.get("comments", cid):
            raise ApiError(10012, "评论不存在")
        self.set_rel("likes", uid, cid, req.p.get("action", "true") != "false", "comment")
    r_comment_like.paths = ["/api/comment/like"]

    def r_comment_delete(self, req):
        uid = self.need_login(req)
        c = self.db.get("comments", req.p.get("comment_id"))
        if not c or c["account_id"] != uid:
            raise ApiError(10012, "评论不存在或无权删除")
        self.db.put("comments", dict(c, status=0))
    r_comment_delete.paths = ["/api/comment/delete"]

    # ================================================================ likes, favourites, follows
    def r_like(self, req):
        uid = self.need_login(req)
        aid = req.p.get("id")
        if not self.db.get("articles", aid):
            raise ApiError(10011, "稿件不存在或已删除")
        self.set_rel("likes", uid, aid, req.p.get("action", "true") != "false", "article")
        return {"is_finish_like_task": self.r_like_progress(req)["is_finish"]}
    r_like.paths = ["/api/favorite/like"]

    def r_collect(self, req):
        """category: 0 news, 1 posts and short videos, 2 topics, 3 long posts, 7 audio."""
        uid = self.need_login(req)
        cat = str(req.p.get("category") or "0")
        kind = "topic" if cat == "2" else "article"
        target = req.p.get("id")
        if not self.db.get("articles" if kind == "article" else "topics", target):
            raise ApiError(10011, "内容不存在")
        on = req.p.get("action", "true") != "false"
        self.set_rel("favorites", uid, target, on, kind, cat=cat)
        return {"id": target, "collected": on}
    r_collect.paths = ["/api/favorite/collect"]

    def r_collect_list(self, req):
        uid = self.need_login(req)
        cat = str(req.p.get("category") or "0")
        favs = sorted(self.rel("favorites", a=uid), key=lambda r: -r["at"])
        if cat == "2":
            tops = [(self.db.get("topics", r["b"]), r["at"]) for r in favs if r["kind"] == "topic"]
            items, more = page([dict(self.topic_out(t, uid), sort_number=at) for t, at in tops if t], req.p.get("start"), 20)
            return {"collection_list": items, "has_more": more}
        arts = [(self.db.get("articles", r["b"]), r["at"]) for r in favs if r["kind"] == "article" and r.get("cat", "0") == cat]
        items, more = page([dict(self.article_out(a, uid), sort_number=at) for a, at in arts if a], req.p.get("start"), 20)
        return {"article_list": items, "collection_list": items, "has_more": more}
    r_collect_list.paths = ["/api/favorite/collect_list"]

    def paper_id(self, uid, p):
        return "%s|%s|%s" % (uid, p.get("newspaper_date", ""), hashlib.md5((p.get("text") or "").encode()).hexdigest())

    def r_paper_collect(self, req):
        """E-paper pieces are favourites by date and text; the list is newest first."""
        uid = self.need_login(req)
        p, rid = req.p, self.paper_id(uid, req.p)
        if p.get("action", "true") == "false":
            if self.db.get("paper_favorites", rid):
                self.db.delete("paper_favorites", rid)
        else:
            self.db.put("paper_favorites", {"id": rid, "account_id": uid, "title": p.get("text"), "url": p.get("url"),
                                            "newspaper_date": num(p.get("newspaper_date")), "created_at": now_ms()})
    r_paper_collect.paths = ["/api/favorite/newspaper_collect"]

    def r_paper_is_collected(self, req):
        uid = self.need_login(req)
        return {"is_collected": self.db.get("paper_favorites", self.paper_id(uid, req.p)) is not None}
    r_paper_is_collected.paths = ["/api/favorite/newspaper_is_collected"]

    def r_paper_list(self, req):
        uid = self.need_login(req)
        favs = sorted((dict(f, sort_number=f["created_at"]) for f in self.db.all("paper_favorites") if f["account_id"] == uid),
                      key=lambda f: -f["sort_number"])
        items, more = page([dict(f, id=i + 1, account_id=uid, title_md5=f["id"].rsplit("|", 1)[1], updated_at=f["created_at"], deleted=False)
                            for i, f in enumerate(favs)], req.p.get("start"), 20)
        return {"collect_list": items, "has_more": more}
    r_paper_list.paths = ["/api/favorite/newspaper_collect_list"]

    def r_follow(self, req):
        uid = self.need_login(req)
        target = req.p.get("account_id")
        if not self.db.get("accounts", target) or target == uid:
            raise ApiError(10013, "用户不存在")
        self.set_rel("follows", uid, target, req.path.endswith("/follow"))
        st = self.follow_status(uid, target)
        return {"follow_status": st, "followed": st > 0}
    r_follow.paths = ["/api/user_follow/follow", "/api/user_follow/unfollow"]

    def r_batch_follow(self, req):
        uid = self.need_login(req)
        for t in json.loads(req.p.get("account_ids_json") or "[]"):
            t = t.get("accountId") if isinstance(t, dict) else t  # the app sends {accountId, type} per person
            if self.db.get("accounts", str(t)) and str(t) != uid:
                self.set_rel("follows", uid, str(t), True)
                log("follow", t, "by", uid)
    r_batch_follow.paths = ["/api/user_follow/batch_follow"]

    def follow_users(self, uid, fans, viewer):
        """Whom uid follows, or uid's fans, newest first."""
        rels = sorted(self.rel("follows", b=uid) if fans else self.rel("follows", a=uid), key=lambda r: -r["at"])
        return [dict(self.user_info(r["a"] if fans else r["b"], viewer), sort_number=r["at"]) for r in rels]

    def r_follow_lists(self, req):
        uid = req.p.get("account_id") or self.need_login(req)
        users = self.follow_users(uid, req.path.endswith("fans_list"), req.session["account_id"])
        items, more = page(users, req.p.get("start"), 20)
        return {"account_id": uid, "nick_name": self.user_info(uid)["nick_name"], "elements": items, "has_more": more}
    r_follow_lists.paths = ["/api/user_follow/follow_list", "/api/user_follow/fans_list"]

    def r_topic_follow(self, req):
        uid = self.need_login(req)
        tid = req.p.get("topic_label_column_id") or req.p.get("id")
        if not self.db.get("topics", tid):
            raise ApiError(10014, "话题不存在")
        self.set_rel("favorites", uid, tid, req.p.get("action", "true") != "false", "topic")
    r_topic_follow.paths = ["/api/topic_label_column/follow"]

    def r_reserve(self, req):
        uid = self.need_login(req)
        if not self.db.get("articles", req.p.get("id")):
            raise ApiError(10011, "内容不存在")
        self.set_rel("reservations", uid, req.p["id"], req.path.endswith("/reserve"), str(req.p.get("type") or ""))
    r_reserve.paths = ["/api/account_reservation/reserve", "/api/account_reservation/cancel_reserve"]

    def r_share(self, req):
        art = self.db.get("articles", req.p.get("article_id"))
        if not art:
            raise ApiError(10011, "稿件不存在或已删除")
        self.count("share", art["id"])
        return {"score_notify": None}
    r_share.paths = ["/api/favorite/share_news"]

    def r_event(self, req):
        """Reports the client sends (push opened, audio played, video watched, crash log): kept."""
        self.db.put("events", {"path": req.path, "params": req.p, "account_id": req.session["account_id"], "at": now_ms()})
    r_event.paths = ["/api/push_notify/open_news", "/api/article/play_audio", "/api/article/watch_short_video",
                     "/api/article/replay", "/api/app_error_log/create", "/api/article/upload_read_duration",
                     "/api/account/client_id", "/api/area/location_save", "/api/area/address_save"]

    def r_native_lives(self, req):
        return self.article_list(req, lambda a: a.get("doc_type") == 8 and a.get("native_live"))
    r_native_lives.paths = ["/api/native_live/live_list"]

    def r_series(self, req):
        ids = [i for i in re.split(r"[,\s\[\]\"]+", req.p.get("ids", "")) if i]
        me = req.session["account_id"]
        return {"article_list": [self.article_out(a, me) for a in (self.db.get("articles", i) for i in ids) if a],
                "has_more": False}
    r_series.paths = ["/api/article/slide_mode_list"]

    def r_short_videos(self, req):
        cid = req.p.get("channel_id")
        return self.head_first(req, self.article_list(req, lambda a: a.get("doc_type") == 10 and (
            not cid or cid in map(str, a.get("channel_ids", [])))), (10,))
    r_short_videos.paths = ["/api/article/proposal_article_list", "/api/article/recommend_chaoke_list", "/api/article/slide_list"]

    def r_topic_videos(self, req):
        tid = req.p.get("topic_label_id") or req.p.get("id")
        return self.article_list(req, lambda a: a.get("doc_type") in (9, 10) and tid in a.get("topic_ids", []))
    r_topic_videos.paths = ["/api/article/topic_label_videos"]

    def r_followed_content(self, req):
        uid = self.need_login(req)
        follows = {r["b"] for r in self.rel("follows", a=uid)}
        d = self.article_list(req, lambda a: a.get("account_id") in follows, key="follow_recommend_list")
        d["count_follows"] = len(follows)
        return d
    r_followed_content.paths = ["/api/follow_channel/followed_content", "/api/follow_channel/nav_followed_content"]

    def own_article(self, req, id):
        uid = self.need_login(req)
        art = self.db.get("articles", id)
        if not art or art.get("account_id") != uid or art.get("status", 1) != 1:
            raise ApiError(10011, "稿件不存在或无权操作")
        return art

    def r_top(self, req):
        art = self.own_article(req, req.p.get("article_id"))
        self.db.put("articles", dict(art, topped=truthy(req.p.get("is_top"))))
    r_top.paths = ["/api/user_video/top"]

    def r_article_delete(self, req):
        art = self.own_article(req, req.p.get("article_id") or req.p.get("uuid") or req.p.get("id"))
        self.db.put("articles", dict(art, status=0))
    r_article_delete.paths = ["/api/user_video/delete"]

    def r_complain_reasons(self, req):
        return {"list": [{"id": str(i + 1), "type_name": n} for i, n in enumerate(self.db.settings().get("complain_reasons", []))]}
    r_complain_reasons.paths = ["/api/comment/complain/select_list"]

    def r_complain(self, req):
        uid = self.need_login(req)
        if req.path == "/api/comment/complain" and not self.db.get("comments", req.p.get("comment_id")):
            raise ApiError(10012, "评论不存在")
        self.db.put("complaints", dict(req.p, path=req.path, account_id=uid, at=now_ms()))
    r_complain.paths = ["/api/comment/complain", "/api/complaint/create"]

    # ================================================================ users
    def r_account_detail(self, req):
        """The signed-in account, or (config_item) the account_id's (or the signed-in one's) counts as a user
        home or the Me tab shows them; for a guest the guest account as init gave it (the Me tab shows the guest view on it)."""
        viewer = self.me(req)
        uid = (req.p.get("account_id") or viewer) if req.path.endswith("config_item") else viewer
        if not uid:
            return {"account": None if req.path.endswith("config_item") else self.guest(req.session), "notify_red_flag": False, "custom_portrait_switch": True, "all_feature": {"custom_portrait_switch": True}}
        a = self.account_out(self.db.get("accounts", uid) or {"id": uid}, viewer, full=uid == viewer)
        d = {"account": a, "notify_red_flag": False, "custom_portrait_switch": True, "all_feature": {"custom_portrait_switch": True},
             "score_mall_switch": self.db.settings().get("score_mall_switch", False)}
        for k in ("follow_count", "fans_count", "liked_count", "works_count"):
            d[k], d[k + "_general"] = a[k], a[k + "_general"]
        d["short_video_count_general"] = a["works_count_general"]
        d["report_count_general"] = general(len(self.reports(lambda r: r["account_id"] == uid)))
        d["dynamic_count_general"] = general(len(self.dynamics(uid, viewer)))
        return d
    r_account_detail.paths = ["/api/account/account_detail", "/api/account/config_item"]

    def r_user_works(self, req):
        uid = req.p.get("account_id") or self.me(req)
        acc = self.db.get("accounts", uid)
        if not acc:
            raise ApiError(10013, "用户不存在")
        viewer = req.session["account_id"]
        a = self.account_out(acc, viewer)
        head = {"account_id": uid, "author": a["nick_name"], "author_img": a["image_url"], "author_url": a["author_url"],
                "nick_name": a["nick_name"], "account_img": a["image_url"],  # as the player's own-works list reads them
                "account_desc": acc.get("information", ""), "follow_status": a.get("follow_status", 0),
                "account_background_img": acc.get("account_background_img", ""), "cert_type": acc.get("cert_type", 0)}
        d = self.article_list(req, lambda x: x.get("account_id") == uid, head, key="elements", own=self.me(req))
        d["elements"].sort(key=lambda x: not x.get("topped"))
        return d
    r_user_works.paths = ["/api/user_video/list"]

    def retrieved_by(self, aid):
        """The news articles that adopted a post: those naming it in their data's retrieved_ids."""
        return self.articles(lambda a: aid in a.get("retrieved_ids", []))

    def r_retrieved(self, req):
        return {"article_list": [{"id": a["id"], "metadata_id": a["id"], "list_title": a.get("list_title") or a.get("doc_title"),
                                  "channel_name": (self.channel((a.get("channel_ids") or [None])[0]) or {}).get("name"),
                                  "url": self.url(a.get("doc_type", 2), a["id"])} for a in self.retrieved_by(req.p.get("id"))]}
    r_retrieved.paths = ["/api/article/retrieved_list"]

    def r_dynamics(self, req):
        uid = req.p.get("account_id") or self.need_login(req)
        items, more = page(self.dynamics(uid, req.session["account_id"]), req.p.get("start"), 20)
        return {"account_dynamic_list": items, "has_more": more}
    r_dynamics.paths = ["/api/account_dynamic/new_dynamic_list"]

    def dynamics(self, uid, viewer):
        """A user's activity, newest first: comments and replies (record_status 0/1), posts (6), reports (7)."""
        items = []
        for c in self.comments_all():
            if c["account_id"] == uid and c.get("status", 1) == 1:
                o = self.comment_out(c, viewer)
                o.update(record_status=1 if c.get("parent_id") else 0, parent_comment_id=c.get("parent_id"))
                t = c["article_id"]
                if t.startswith("report_") and self.db.get("reports", t[7:]):
                    o["report_dto"] = self.report_out(self.db.get("reports", t[7:]), viewer)
                elif self.db.get("articles", t):
                    o["channel_article_dto"] = self.article_out(self.db.get("articles", t), viewer)
                items.append(o)
        items += [{"record_status": 6, "channel_article_dto": self.article_out(a, viewer), "sort_number": to_ms(a.get("published_at"))}
                  for a in self.articles(lambda a: a.get("account_id") == uid)]
        items += [{"record_status": 7, "report_dto": self.report_out(r, viewer), "sort_number": to_ms(r.get("created_at"))}
                  for r in self.reports(lambda r: r["account_id"] == uid)]
        for o in items:
            o["opt_date"] = time.strftime("%Y-%m-%d", time.localtime(o["sort_number"] / 1000))
            o["year"], o["time_line"] = o["opt_date"][:4], time.strftime("%H:%M", time.localtime(o["sort_number"] / 1000))
        items.sort(key=lambda o: -o["sort_number"])
        return items

    def r_mentions(self, req):
        """Where others named me: comments linking to my page (type 1) and posts naming me (type 2)."""
        uid = self.need_login(req)
        mine = self.url("user", uid)
        items = []
        for c in self.comments_all():
            if c.get("status", 1) == 1 and any(l.get("url") == mine for l in c.get("comment_link_list") or []):
                u = self.user_info(c["account_id"], uid)
                art = self.db.get("articles", c["article_id"])
                items.append(dict(u, id=c["id"], type=1, content=c["content"], sort_number=c["created_at"], pic_url=c.get("pic_url"),
                                  article_url=art and self.url(art.get("doc_type", 2), art["id"])))
        for a in self.articles(lambda a: uid in a.get("mention_ids", [])):
            u = self.user_info(a["account_id"], uid)
            items.append(dict(u, id=a["id"], type=2, content=a.get("content") or a.get("doc_title"), sort_number=to_ms(a.get("published_at")),
                              article_url=self.url(a.get("doc_type", 2), a["id"]), list_pic=(a.get("list_pics") or [None])[0]))
        items.sort(key=lambda m: -m["sort_number"])
        items, more = page(items, req.p.get("start"), 20)
        return {"list": items, "has_more": more}
    r_mentions.paths = ["/api/account_dynamic/mention_list"]

    def r_search_users(self, req):
        """Users by nick name, a page after the rows shown (current or start: their count); the @ picker opens
        without a keyword on the others, those I follow first."""
        kw, viewer = req.p.get("keyword", ""), req.session["account_id"]
        accs = [a for a in self.db.all("accounts") if (kw in a.get("nick_name", "") if kw else
                                                       req.path.endswith("recommend") and a["id"] != viewer)]
        accs.sort(key=lambda a: not self.has_rel("follows", viewer, a["id"]))
        users = [self.user_info(a["id"], viewer) for a in accs]
        off = num(req.p.get("current") or req.p.get("start"))
        return {"list": users[off:off + 20], "has_more": len(users) > off + 20}
    r_search_users.paths = ["/api/account/search/recommend", "/api/ugc_recommend/search"]

    def r_search_follows(self, req):
        """The friend search of the share sheet: the accounts account_id follows whose nick name holds the keyword (all, without one)."""
        uid = req.p.get("account_id") or self.need_login(req)
        kw = req.p.get("keyword", "")
        users = [u for u in self.follow_users(uid, False, req.session["account_id"]) if kw in u["nick_name"]]
        items, more = page(users, req.p.get("start"), 20)
        return {"account_id": uid, "nick_name": self.user_info(uid)["nick_name"], "elements": items, "has_more": more}
    r_search_follows.paths = ["/api/user_follow/search_by_name"]

    def r_user_rights(self, req):
        uid = self.need_login(req)
        agreed = self.db.get("agreements", uid)
        return {"agree_status": 1 if agreed and agreed["agree_status"] == 1 else 0,
                "content": self.db.settings().get("user_rights_text", "")}
    r_user_rights.paths = ["/api/hcontent/rights_interests"]

    def r_user_rights_set(self, req):
        uid = self.need_login(req)
        self.db.put("agreements", {"id": uid, "agree_status": num(req.p.get("agree_status")), "type": req.p.get("type")})
    r_user_rights_set.paths = ["/api/hcontent/update_agree_status"]

    def r_account_management(self, req):
        """country_code only for a number outside the mainland (log-in sends none for +86): the account screen changes mainland numbers only."""
        acc = self.db.get("accounts", self.need_login(req))
        return {"account_management": {"country_code": acc.get("country_code"), "phone_number": acc.get("phone_number"),
                                       "qq": False, "wei_bo": False, "wei_xin": False}, "alipay_no": acc.get("alipay_no")}
    r_account_management.paths = ["/api/account/account_management"]

    # ================================================================ login (API side)
    def r_auth_login(self, req):
        code = self.db.get("auth_codes", req.p.get("code"))
        if not code or code["expires"] < now_ms():
            raise ApiError(10015, "授权码无效，请重新登录")
        self.db.delete("auth_codes", code["id"])
        acc = self.db.get("accounts", code["account_id"])
        if acc.get("logged_off"):
            raise ApiError(52004, "该账号已注销，无法登录")
        first = not self.rel("logins", a=acc["id"])
        if req.p.get("country_code"):
            acc = self.db.put("accounts", dict(acc, country_code=req.p["country_code"]))
        s = self.new_session(acc["id"])
        a = self.account_out(acc, acc["id"], full=True)
        a["first_login"] = first
        self.set_rel("logins", acc["id"], time.strftime("%Y-%m-%d"), True)
        log("login", acc["id"], "session", s["id"])
        return {"account": a, "session": s, "login_days": len(self.rel("logins", a=acc["id"]))}
    r_auth_login.paths = ["/api/account/auth_login"]

    def r_is_logoff(self, req):
        p = req.p
        acc = self.account_by_phone(p.get("phone_number") or p.get("mobile") or p.get("phone") or p.get("account") or "")
        if acc and acc.get("logged_off"):
            raise ApiError(52004, "该账号已注销，无法使用")
    r_is_logoff.paths = ["/api/account/is_logoff"]

    def r_log_off(self, req):
        acc = self.db.get("accounts", self.need_login(req))
        self.db.put("accounts", dict(acc, logged_off=True))
        for s in self.db.all("sessions"):
            if s.get("account_id") == acc["id"]:
                self.db.delete("sessions", s["id"])
        return self.r_init(req)  # the new guest session, as log-out answers it
    r_log_off.paths = ["/api/account/log_off_forever"]

    def r_search_topics(self, req):
        kw = req.p.get("keyword", "")
        ts = [self.topic_out(t, self.me(req)) for t in self.db.all("topics") if kw and kw in t.get("name", "")]
        items, more = page(ts, req.p.get("start"), 20)
        return {"elements": items, "has_more": more}
    r_search_topics.paths = ["/api/ugc_topic/search"]

    def r_logout(self, req):
        """The session ends; the answer is the new guest session, as /api/account/init gives it."""
        self.db.delete("sessions", req.session["id"])
        return self.r_init(req)
    r_logout.paths = ["/api/account/log_out"]

    def r_access_token(self, req):
        return {"access_token": req.session["access_token"]}
    r_access_token.paths = ["/api/account/get_access_token"]

    def r_update_profile(self, req):
        """An empty value clears a field (not the nick name). Residence and university come as ids ("province,city",
        "province,city,university") and are kept with their names. Each answers null when applied: the profile screen
        shows a nick name's or introduction's answer as tips instead of the change, and reads the others as a string."""
        uid = self.need_login(req)
        acc = dict(self.db.get("accounts", uid))
        field = {"update_nick_name": "nick_name", "update_information": "information", "sex": "sex",
                 "xingzuo": "xingzuo", "residence": "residence", "university": "university"}[req.path.rsplit("/", 1)[1]]
        val = (req.p.get(field) or "").strip()
        if field == "nick_name" and not val:
            raise ApiError(10001, "内容不能为空")
        if field in ("residence", "university"):
            ids = [i for i in val.split(",") if i]
            areas = [next((a["name"] for a in self.areas() if str(a["id"]) == i), None) for i in ids[:2]]
            uni = [next((u["name"] for u in self.db.settings().get("universities", []) if str(u["id"]) == i), None) for i in ids[2:]]
            if None in areas + uni:
                raise ApiError(10001, "地区或学校不存在")
            acc[field + "_detail_idstr"] = val
            val = "-".join(areas) if field == "residence" else "".join(uni)
        acc[field] = val
        self.db.put("accounts", acc)
        return NULL
    r_update_profile.paths = ["/api/account/update_nick_name", "/api/account/update_information",
                              "/api/account/update_info/sex", "/api/account/update_info/xingzuo",
                              "/api/account/update_info/residence", "/api/account/update_info/university"]

    # ================================================================ search
    def r_search(self, req):
        kw = (req.p.get("keyword") or "").strip()
        if not kw:
            raise ApiError(10001, "请输入关键词")
        self.db.put("searches", {"id": kw, "count": num((self.db.get("searches", kw) or {}).get("count")) + 1})
        types = {"2": (2,), "3": (3,), "5": (5,), "8": (10, 12, 13), "9": (9, 10), "12": (12,), "13": (13,)}.get(
            req.p.get("search_type"))
        hit = lambda a: kw in (a.get("doc_title", "") + a.get("list_title", "") + a.get("summary", "") + a.get("content", "")) \
            and (not types or a.get("doc_type", 2) in types)
        me = self.me(req) or req.session["account_id"]
        arts = [self.article_out(a, me) for a in self.articles(hit)]
        off = num(req.p.get("from"))
        d = {"article_list": arts[off:off + 20], "has_more": len(arts) > off + 20, "time_stamp": now_ms()}
        users = [self.user_info(a["id"], req.session["account_id"]) for a in self.db.all("accounts") if kw in a.get("nick_name", "")]
        d["common_account_list"] = {"elements": users[:5], "has_more": len(users) > 5}
        d["related_service_list"] = [s for s in self.db.all("services") if kw in s.get("name", "")]
        return d
    r_search.paths = ["/api/article/search", "/api/article/search_outer"]

    def hot_words(self):
        words = self.db.settings().get("hot_words", [])
        searched = sorted(self.db.all("searches"), key=lambda s: -s["count"])
        names = list(dict.fromkeys(words + [s["id"] for s in searched]))
        return [{"id": i + 1, "content": w, "sort_number": i + 1} for i, w in enumerate(names[:10])]

    def r_search_recommend(self, req):
        return {"hot_word_list": self.hot_words(), "topic_rank": [self.topic_out(t) for t in self.db.all("topics")][:5]}
    r_search_recommend.paths = ["/api/article/search_recommend"]

    def r_hot_word(self, req):
        return {"hot_word_list": self.hot_words()}
    r_hot_word.paths = ["/api/hot_word/list"]

    # ================================================================ topics and circles
    def r_topic_list(self, req):
        viewer = self.me(req)
        ts = sorted((self.topic_out(t, viewer) for t in self.db.all("topics") if t.get("enabled", True)),
                    key=lambda t: -t["sort_number"])
        if req.path.endswith("rank"):
            ts.sort(key=lambda t: -t["article_count"])
        for t in ts:
            t["article_list"] = [self.article_out(a, viewer) for a in self.articles(lambda a: t["id"] in a.get("topic_ids", []))[:3]]
        items, more = page(ts, req.p.get("start"), req.p.get("size") or 20)
        return {"elements": items, "rank": items, "has_more": more}
    r_topic_list.paths = ["/api/ugc_topic/list", "/api/ugc_topic/rank"]

    def r_topic_info(self, req):
        t = self.db.get("topics", req.p.get("id") or req.p.get("topic_label_id")) or next(
            (t for t in self.db.all("topics") if t.get("name") == req.p.get("name")), None)
        if not t:
            raise ApiError(10014, "话题不存在")
        return {"topic_label": self.topic_out(t, self.me(req)), "group_list": t.get("groups", [])}
    r_topic_info.paths = ["/api/ugc_topic/info", "/api/ugc_topic/info_by_name", "/api/topic_label/group_list"]

    def r_topic_detail(self, req):
        tid = req.p.get("id")
        t = self.db.get("topics", tid)
        if not t:
            raise ApiError(10014, "话题不存在")
        d = self.article_list(req, lambda a: tid in a.get("topic_ids", []))
        if req.p.get("sort_by") in ("0", "2"):  # 最热 and 热门; 1 is 最新
            d["article_list"].sort(key=lambda a: -(a["like_count"] + a["comment_count"]))
        d["topic_label"] = self.topic_out(t, self.me(req))
        return d
    r_topic_detail.paths = ["/api/ugc_topic/detail"]

    def r_channel_articles(self, req):
        """A topic's group page: the articles of the group's channel, less those already shown."""
        cid = req.p.get("channel_id", "")
        seen = set(re.split(r"[,\s]+", req.p.get("exclude_article_ids") or ""))
        return self.article_list(req, lambda a: cid in map(str, a.get("channel_ids", [])) and a["id"] not in seen)
    r_channel_articles.paths = ["/api/topic_label/article_list"]

    def column_class(self, c, viewer):
        cols = [self.topic_out(t, viewer) for t in self.db.all("topics") if str(t.get("class_id")) == str(c["id"])]
        return {"id": num(c["id"]), "name": c["name"], "columns": cols}

    def r_column_classes(self, req):
        viewer = self.me(req)
        return {"class_list": [self.column_class(c, viewer) for c in self.db.settings().get("column_classes", [])]}
    r_column_classes.paths = ["/api/ugc_topic/cloumns_class_list"]

    def r_column_class(self, req):
        c = next((c for c in self.db.settings().get("column_classes", []) if str(c["id"]) == str(req.p.get("class_id"))), None)
        if not c:
            raise ApiError(10023, "分类不存在")
        return self.column_class(c, self.me(req))
    r_column_class.paths = ["/api/ugc_topic/cloumns_all_list"]

    def r_account_classes(self, req):
        return {"list": [{"class_id": num(c["id"]), "class_name": c["name"], "logo_url": c.get("logo_url")}
                         for c in self.db.settings().get("account_classes", [])]}
    r_account_classes.paths = ["/api/cmh_class/list"]

    def r_class_accounts(self, req):
        cid = str(req.p.get("class_id"))
        users = [self.user_info(a["id"], req.session["account_id"]) for a in self.db.all("accounts") if str(a.get("class_id")) == cid]
        items, more = page(users, req.p.get("start"), 20)
        return {"list": items, "has_more": more}
    r_class_accounts.paths = ["/api/cmh_class/account/list"]

    def r_topic_create(self, req):
        self.need_login(req)
        name = (req.p.get("name") or "").strip()
        if not name:
            raise ApiError(10001, "话题名称不能为空")
        t = next((t for t in self.db.all("topics") if t.get("name") == name), None) or \
            self.db.put("topics", {"name": name, "description": "", "created_at": now_ms()})
        return {"topic_label": self.topic_out(t)}
    r_topic_create.paths = ["/api/ugc_topic/create_sync"]

    def circle_out(self, c):
        c = dict(c)
        c.setdefault("logo_url", self.image("circle_" + str(c["id"])))
        c["url"] = self.url("circle", c["id"])
        c["article_count"] = len(self.articles(lambda a: str(a.get("circle_id")) == str(c["id"])))
        c["managers"] = [self.user_info(m) for m in c.pop("manager_ids", [])]
        c.pop("top", None)
        c.setdefault("show_style", 0), c.setdefault("sort_type", 0)  # a list (1: two columns), newest first (1: hottest)
        # a board without a creator is the platform's: its managers sort it but neither rename nor delete it;
        # created_by is shown as the creator's name
        c["board_list"] = [dict(b, created_by_admin=not b.get("created_by"), created_by=self.user_info(b["created_by"])["nick_name"]
                                if b.get("created_by") else "官方") for b in c.get("board_list", [])]
        return c

    def r_circle_list(self, req):
        cs = [self.circle_out(c) for c in self.db.all("circles")]
        items, more = page(cs, None, req.p.get("size") or 50)
        return {"circle_list": items, "has_more": more}
    r_circle_list.paths = ["/api/circle/list"]

    def r_circle_detail(self, req):
        c = self.db.get("circles", req.p.get("id"))
        if not c:
            raise ApiError(10016, "圈子不存在")
        codes = self.manager_codes(c, self.me(req))
        return {"detail": self.circle_out(c), "permission_list": codes, "permission_board_ids": "-1" if codes else "",
                "top_list": [c["top"]] if c.get("top") else []}
    r_circle_detail.paths = ["/api/circle/detail", "/api/circle/home_detail"]

    def r_circle_articles(self, req):
        cid, board = req.p.get("id") or req.p.get("circle_id"), req.p.get("board_id")
        return self.article_list(req, lambda a: str(a.get("circle_id")) == str(cid)
                                 and (not board or str(board) == "0" or str(a.get("board_id")) == str(board)))
    r_circle_articles.paths = ["/api/circle/article_list"]

    # ================================================================ citizen reports (记者帮)
    def report_out(self, r, viewer=None):
        o = dict(r)
        cid = "report_" + r["id"]
        o.update(comment_like_id=cid, account_info=self.user_info(r["account_id"], viewer),
                 sort_number=to_ms(r.get("created_at")), url=self.url("report", r["id"]),
                 like_count=len(self.rel("likes", b=r["id"], kind="report")),
                 liked=bool(viewer and self.has_rel("likes", viewer, r["id"], "report")),
                 comment_count=len(self.comments_of(cid)),
                 share_count=num(r.get("share_count")) + self.count("report_share", r["id"], 0),
                 medias=[{"id": u["id"], "url": u["url"], "type": u.get("kind")} for u in
                         (self.db.get("uploads", i) for i in r.get("media_ids", [])) if u] + r.get("medias", []))
        follow_up = self.articles(lambda a: r["id"] in a.get("report_ids", []))  # the news that followed it up
        o.update(article=self.article_out(follow_up[0], viewer) if follow_up else None,
                 process_tip=(r.get("processes") or [{}])[-1].get("process_content"))  # the latest progress
        return o

    def reports(self, pred):
        rs = [r for r in self.db.all("reports") if r.get("status", 1) != 0 and pred(r)]
        return sorted(rs, key=lambda r: to_ms(r.get("created_at")), reverse=True)

    def report_list(self, req, pred):
        viewer = req.session["account_id"]
        items = [self.report_out(r, viewer) for r in self.reports(pred)]
        if req.p.get("sort_type") in ("2", "hot"):
            items.sort(key=lambda r: -(r["like_count"] + r["comment_count"]))
        items, more = page(items, req.p.get("start"), 20)
        return {"report_list": items, "has_more": more}

    def r_report_list(self, req):
        bt = req.p.get("biz_type")
        return self.report_list(req, lambda r: not bt or str(r.get("biz_type")) == bt)
    r_report_list.paths = ["/api/report/report_list"]

    def r_report_personal(self, req):
        uid = req.p.get("account_id") or self.need_login(req)
        return self.report_list(req, lambda r: r["account_id"] == uid)
    r_report_personal.paths = ["/api/report/report_personal_list"]

    def r_report_detail(self, req):
        r = self.db.get("reports", req.p.get("id"))
        if not r or r.get("status", 1) == 0:
            raise ApiError(10019, "报料不存在或已删除")
        return {"detail": self.report_out(r, req.session["account_id"])}
    r_report_detail.paths = ["/api/report/report_detail"]

    def r_report_publish(self, req):
        uid = self.need_login(req)
        data = self.decode_publish(req)
        if not (data.get("content") or data.get("title")):
            raise ApiError(10001, "报料内容不能为空")
        r = self.db.put("reports", {"account_id": uid, "biz_type": data.get("biz_type", 1), "report_type": data.get("report_type", 1),
                                    "title": data.get("title", ""), "content": data.get("content", ""),
                                    "media_ids": [str(i) for i in data.get("media_ids") or []], "field_id": data.get("field_id"),
                                    "contact_name": data.get("contact_name"), "contact_phone": data.get("contact_phone"),
                                    "created_at": now_ms(), "status": 1, "audit_status": 0,
                                    "processes": [{"process_content": "报料已提交，等待审核", "process_time_str": time.strftime("%Y-%m-%d %H:%M")}]})
        log("report", r["id"], "by", uid)
        return {"id": r["id"]}
    r_report_publish.paths = ["/api/report/publish"]

    def r_report_action(self, req):
        uid = self.need_login(req)
        r = self.db.get("reports", req.p.get("id") or req.p.get("report_id"))
        if not r or r.get("status", 1) == 0:
            raise ApiError(10019, "报料不存在或已删除")
        if req.path.endswith("like"):
            self.set_rel("likes", uid, r["id"], req.p.get("action", "true") != "false", "report")
        elif req.path.endswith("share_report"):
            self.count("report_share", r["id"])
        elif r["account_id"] != uid:
            raise ApiError(10019, "无权删除")
        else:
            self.db.put("reports", dict(r, status=0))
    r_report_action.paths = ["/api/report/like", "/api/report/share_report", "/api/report/delete"]

    def r_report_fields(self, req):
        return {"list": self.db.settings().get("report_fields", [])}
    r_report_fields.paths = ["/api/report/field/list"]

    def r_report_search(self, req):
        kw = req.p.get("keyword", "")
        if not kw:
            raise ApiError(10001, "请输入关键词")
        return self.report_list(req, lambda r: kw in r.get("title", "") + r.get("content", ""))
    r_report_search.paths = ["/api/report/search_list"]

    def reporters(self, tag=None):
        return [a for a in self.db.all("accounts") if a.get("reporter_tags") is not None
                and (not tag or tag in a["reporter_tags"])]

    def reporter_info(self, a, viewer):
        u = self.user_info(a["id"], viewer)
        u.update(tag_name=",".join(a.get("reporter_tags", [])), short_desc=a.get("information", ""), user_type=a.get("reporter_type", 1))
        return u

    def r_reporters(self, req):
        viewer = req.session["account_id"]
        rs = [self.reporter_info(a, viewer) for a in self.reporters(req.p.get("tag_name"))
              if not req.p.get("type") or str(a.get("reporter_type", 1)) == req.p["type"]]
        items, more = page(rs, req.p.get("start"), 20)
        return {"user_list": items, "has_more": more}
    r_reporters.paths = ["/api/report/user/list"]

    def r_reporter_tags(self, req):
        return {"list": list(dict.fromkeys(t for a in self.reporters() for t in a["reporter_tags"]))}
    r_reporter_tags.paths = ["/api/report/user/tag/list"]

    def reporter(self, req):
        a = self.db.get("accounts", req.p.get("reporter_id"))
        if not a or a.get("reporter_tags") is None:
            raise ApiError(10013, "用户不存在")
        return a

    def r_reporter_info(self, req):
        return {"account_info": self.reporter_info(self.reporter(req), req.session["account_id"])}
    r_reporter_info.paths = ["/api/report/user/user_info"]

    def r_reporter_home(self, req):
        a = self.reporter(req)
        d = self.article_list(req, lambda x: x.get("account_id") == a["id"])
        d.update(account_info=self.reporter_info(a, req.session["account_id"]),
                 article_total=len(self.articles(lambda x: x.get("account_id") == a["id"])))
        return d
    r_reporter_home.paths = ["/api/report/user/article_list"]

    def r_related_articles(self, req):
        """Articles that follow up reports: those naming a report in "report_ids"."""
        bt = req.p.get("biz_type")
        ids = {r["id"] for r in self.reports(lambda r: not bt or str(r.get("biz_type")) == bt)}
        return self.article_list(req, lambda a: ids & set(a.get("report_ids", [])))
    r_related_articles.paths = ["/api/report/related_articles"]

    # ================================================================ circle management
    def managed_circle(self, req, cid):
        uid = self.need_login(req)
        c = self.db.get("circles", cid)
        if not c:
            raise ApiError(10016, "圈子不存在")
        if uid not in c.get("manager_ids", []):
            raise ApiError(10021, "没有管理权限")
        return dict(c)

    def manager_codes(self, c, uid):
        """What a manager of the circle may do (the settings' circle_manager_codes), on all its boards ("-1")."""
        return self.db.settings().get("circle_manager_codes", []) if uid and uid in c.get("manager_ids", []) else []

    def r_circle_permission(self, req):
        uid = self.me(req)
        return {"list": [{"circle_id": num(c["id"]), "codes": ",".join(self.manager_codes(c, uid)), "board_ids": "-1"}
                         for c in self.db.all("circles") if self.manager_codes(c, uid)]}
    r_circle_permission.paths = ["/api/circle/manager_permission"]

    def r_circle_managers(self, req):
        c = self.db.get("circles", req.p.get("circle_id"))
        if not c:
            raise ApiError(10016, "圈子不存在")
        return {"list": [self.user_info(m, req.session["account_id"]) for m in c.get("manager_ids", [])]}
    r_circle_managers.paths = ["/api/circle/manager_list"]

    def r_boards(self, req):
        c = self.db.get("circles", req.p.get("circle_id"))
        if not c:
            raise ApiError(10016, "圈子不存在")
        return self.circle_out(c)
    r_boards.paths = ["/api/circle/manager/board/list"]

    def r_board_edit(self, req):
        c = self.managed_circle(req, req.p.get("circle_id"))
        name = (req.p.get("name") or "").strip()
        if not name:
            raise ApiError(10001, "版块名称不能为空")
        boards = [dict(b) for b in c.get("board_list", [])]
        b = next((b for b in boards if str(b["id"]) == str(req.p.get("id"))), None)
        if req.p.get("id") and not b:
            raise ApiError(10022, "版块不存在")
        if b:
            b["name"] = name
        else:
            boards.append({"id": max([num(x["id"]) for x in boards] + [0]) + 1, "name": name, "created_by": self.me(req)})
        self.db.put("circles", dict(c, board_list=boards))
    r_board_edit.paths = ["/api/circle/manager/board/edit"]

    def board_circle(self, req):
        bid = str(req.p.get("id"))
        c = next((c for c in self.db.all("circles") if any(str(b["id"]) == bid for b in c.get("board_list", []))), None)
        if not c:
            raise ApiError(10022, "版块不存在")
        return self.managed_circle(req, c["id"]), bid

    def r_board_delete(self, req):
        c, bid = self.board_circle(req)
        self.db.put("circles", dict(c, board_list=[b for b in c["board_list"] if str(b["id"]) != bid]))
    r_board_delete.paths = ["/api/circle/manager/board/delete"]

    def r_board_order(self, req):
        c, bid = self.board_circle(req)
        boards = list(c["board_list"])
        b = next(b for b in boards if str(b["id"]) == bid)
        boards.remove(b)
        boards.insert(max(0, min(num(req.p.get("position")), len(boards))), b)
        self.db.put("circles", dict(c, board_list=boards))
    r_board_order.paths = ["/api/circle/manager/board/order"]

    def r_circle_article(self, req):
        art = self.db.get("articles", req.p.get("article_id"))
        out = req.path.endswith("update_board") and str(req.p.get("circle_id")) == "0"  # circle 0: out of its circle
        c = self.managed_circle(req, art.get("circle_id") if out and art else req.p.get("circle_id"))
        if not art or str(art.get("circle_id")) != str(c["id"]):
            raise ApiError(10011, "稿件不在该圈子")
        if out:
            art = dict(art, circle_id=None, board_id=None)
        elif req.path.endswith("set_selected"):
            art = dict(art, selected=truthy(req.p.get("set_selected")))
        else:
            if req.p.get("board_id") and not any(str(b["id"]) == str(req.p["board_id"]) for b in c.get("board_list", [])):
                raise ApiError(10022, "版块不存在")
            art = dict(art, board_id=req.p.get("board_id") or None)
        self.db.put("articles", art)
    r_circle_article.paths = ["/api/circle/manager/article/set_selected", "/api/circle/manager/article/update_board"]

    def r_circle_top(self, req):
        c = self.db.get("circles", req.p.get("circle_id"))
        if not c:
            raise ApiError(10016, "圈子不存在")
        top = c.get("top")  # one the data pins is the platform's, which a manager can't unpin
        return {"detail": top and dict(top, operate_by_admin=top.get("operate_by_admin", True))}
    r_circle_top.paths = ["/api/circle/manager/article_top/detail"]

    def r_circle_top_edit(self, req):
        c = self.managed_circle(req, req.p.get("circle_id"))
        p = req.p
        top = None
        if p.get("value"):
            art = self.db.get("articles", p["value"])
            top = {"type": num(p.get("type")), "title": p.get("title") or (art or {}).get("doc_title"),
                   "article_id": art and art["id"], "url": self.url(art.get("doc_type", 2), art["id"]) if art else p["value"],
                   "show_time_start": p.get("show_time_start"), "show_time_end": p.get("show_time_end"),
                   "operator_name": self.db.get("accounts", self.me(req)).get("nick_name"), "operate_time": time.strftime("%Y-%m-%d %H:%M"),
                   "operate_by_admin": False, "list_pic": ((art or {}).get("list_pics") or [None])[0]}
        self.db.put("circles", dict(c, top=top))
    r_circle_top_edit.paths = ["/api/circle/manager/article_top/edit"]

    # ================================================================ publishing and uploads
    def decode_publish(self, req):
        """Publishing sends its JSON AES-encrypted with MD5(session id + a fixed suffix)."""
        raw = req.p.get("data", "")
        try:
            return json.loads(raw)
        except ValueError:
            for suffix in self.db.settings().get("publish_keys", []):
                try:
                    return json.loads(aes_ecb_decrypt(raw, req.session["id"] + suffix))
                except (ValueError, TypeError):
                    pass
        raise ApiError(10001, "发布内容无法解析")

    def r_publish(self, req):
        uid = self.need_login(req)
        data = self.decode_publish(req)
        if not (data.get("content") or data.get("title") or data.get("images") or data.get("video_id")):
            raise ApiError(10001, "发布内容不能为空")
        old = self.db.get("articles", data.get("uuid") or data.get("id")) if req.path.endswith("edit") else None
        if req.path.endswith("edit") and (not old or old.get("account_id") != uid):
            raise ApiError(10011, "稿件不存在或无权编辑")
        ups = [u for u in (self.db.get("uploads", i.get("image_id")) for i in data.get("images") or []) if u]
        pics = [u["url"] for u in ups]
        video = self.db.get("uploads", data.get("video_id"))
        art = dict(old or {"account_id": uid, "published_at": now_ms(), "status": 1})
        art.update(doc_type=data.get("doc_type") or (10 if video else 12), doc_title=data.get("title") or data.get("content", "")[:30],
                   list_title=data.get("title") or data.get("content", "")[:30], content=data.get("content", ""),
                   list_pics=pics, short_media_ids=",".join(u["id"] for u in ups),  # the uploads' ids, which an edit sends back for kept pictures
                   location={"name": data["location"]} if data.get("location") else None,
                   channel_ids=self.db.settings().get("ugc_channel_ids", []), water_mark_status=num(data.get("water_mark_status")))
        # 添加水印 (1): the pictures' OSS watermark, the author's name, which the list holders add to picture links and an edit
        # reads back to set the switch
        mark = base64.urlsafe_b64encode(("@" + self.db.get("accounts", uid).get("nick_name", "")).encode()).decode().rstrip("=")
        art["image_watermark_args"] = "watermark,text_%s,color_FFFFFF,size_24,g_se,x_10,y_10" % mark if art["water_mark_status"] else None
        if old and old.get("doc_type") == 10:  # a short video's edit sends its title alone: its text, cover and channels stay
            art.update(content=old.get("content", ""), list_pics=old.get("list_pics", []), short_media_ids=old.get("short_media_ids"),
                       channel_ids=old.get("channel_ids", []))
        if video:
            art["video_url"] = video["url"]
            cover = self.db.get("uploads", data.get("cover_id"))  # the short video's cover (a frame of it, or the one picked)
            if cover:
                art["list_pics"] = [cover["url"]]
        if data.get("group_ids"):
            art["circle_id"] = str(data["group_ids"][0])
        if data.get("board_ids"):
            art["board_id"] = str(data["board_ids"][0])
        art["mention_ids"] = [str(m.get("account_id") or m.get("id")) for m in data.get("mention_users") or []
                              if self.db.get("accounts", m.get("account_id") or m.get("id"))]
        # a post names its topics as "#name#" in the text it sends; a short video sends its text as the title (its edit, the
        # title alone) and the topic's form as out_extend, {code (the topic's id): json}
        ext, text = json.loads(data.get("out_extend") or "{}"), (data.get("content") or "") + (data.get("title") or "")
        topics = [t for t in self.db.all("topics") if t["id"] in ext or t.get("name") and "#%s#" % t["name"] in text]
        # each one, in the order the text names them; an edit naming none stores none
        art["topic_ids"] = [t["id"] for t in sorted(topics, key=lambda t: text.find("#%s#" % t.get("name")))]
        art = self.db.put("articles", art)
        log("published article", art["id"], "by", uid)
        return {"article": self.article_out(art, uid, full=True)}
    r_publish.paths = ["/api/community/publish", "/api/community/edit"]

    def r_validate(self, req):
        """An account that the data marks frozen ("freeze": until, 0 or none for ever; reason, remark) may not publish until then."""
        acc = self.db.get("accounts", self.need_login(req)) or {}
        f = acc.get("freeze")
        until = to_ms((f or {}).get("until"))
        if not f or 0 < until < now_ms():
            return {"freeze": {"status": 0}}
        rules = self.db.settings().get("publish_rules", {})
        return {"freeze": {"status": 1, "time": until, "reason": f.get("reason", ""), "remark": f.get("remark", ""),
                           "tips": {"title": rules.get("title"), "url": rules.get("url")}}}
    r_validate.paths = ["/api/community/validate"]

    def save_upload(self, req, name, body, kind="file", up=None):
        uid = self.me(req) or (req.session or {}).get("account_id", "")
        up = up or {"id": self.db.new_id("uploads"), "account_id": uid}
        fname = up["id"] + (os.path.splitext(name or "")[1][:8] or ".bin")
        with open(os.path.join(self.uploads, fname), "wb") as f:
            f.write(body)
        return self.db.put("uploads", dict(up, url="/files/" + fname, file=fname, kind=kind, size=len(body),
                                           pending=False, created_at=now_ms()))

    def r_file_upload(self, req):
        f = req.files.get("file") or next(iter(req.files.values()), None)
        if not f:
            raise ApiError(10001, "没有文件")
        if "comment" in req.path or "secret" in req.path:
            self.need_login(req)
        up = self.save_upload(req, f[0], f[1])
        return {"id": up["id"], "url": up["url"], "file_id": up["id"]}
    r_file_upload.paths = ["/api/file/upload", "/api/file/comment/upload", "/api/secretFile/upload"]

    def r_profile_image(self, req):
        """Portrait or home-page background: the uploaded file becomes the account's image."""
        uid = self.need_login(req)
        acc = dict(self.db.get("accounts", uid))
        field = "image_url" if "portrait" in req.path else "account_background_img"
        f = req.files.get("file") or next(iter(req.files.values()), None)
        if f:
            acc[field] = self.save_upload(req, f[0], f[1], "image")["url"]
        elif req.path.endswith("update_portrait"):  # one of the portrait list's pictures, by its id
            if not 1 <= num(req.p.get("id")) <= PORTRAITS:
                raise ApiError(10001, "头像不存在")
            acc[field] = self.image("portrait_%d" % num(req.p["id"]))
        elif truthy(req.p.get("is_default")) or req.p.get("url"):
            acc[field] = req.p.get("url", "")
        else:
            raise ApiError(10001, "没有文件")
        self.db.put("accounts", acc)
        if req.path.endswith("update_portrait"):  # the portrait list reads its answer as a string, and nothing of it
            return NULL
        return {"url": acc[field], "account_background_img": acc.get("account_background_img"), "image_url": acc.get("image_url")}
    r_profile_image.paths = ["/api/account/upload_portrait", "/api/account/update_portrait", "/api/account/update_bg_img"]

    def r_upload_token(self, req):
        """Direct upload: the client posts key, token and file to uploadUrl, then calls complete(id)."""
        uid = self.need_login(req)
        name = req.p.get("file_name", "")
        up = self.db.put("uploads", {"account_id": uid, "pending": True, "file_name": name,
                                     "key": secrets.token_hex(8) + os.path.splitext(name)[1][:8],
                                     "token": secrets.token_hex(12), "expires": now_ms() + 3600 * 1000})
        tok = {"id": num(up["id"]), "cloudType": 1, "key": up["key"], "token": up["token"],
               "uploadUrl": self.base_url + "/upload", "accessid": "", "policy": "", "expire": str(up["expires"])}
        if req.path.startswith("/api/video/"):  # a video goes to the storage host with the OSS SDK (Handler.oss)
            self.db.put("uploads", dict(up, sts_key="video/" + up["key"]))
            tok["sts"] = {"endpoint": self.base_url.replace("api.news.example", OSS_HOST), "region": "local", "bucket": "video",
                          "fileKey": "video/" + up["key"], "credentials": {"accessKeyId": "STS." + up["id"], "accessKeySecret": up["token"],
                                                                          "securityToken": up["token"], "expiration": str(up["expires"])}}
        return {"uploadToken": tok}
    r_upload_token.paths = ["/api/image/uploadToken", "/api/video/uploadToken"]

    def direct_upload(self, req, body):
        up = next((u for u in self.db.all("uploads") if u.get("pending") and u.get("key") == req.p.get("key")), None)
        if not up or up["token"] != req.p.get("token") or up["expires"] < now_ms():
            raise ApiError(401, "上传凭证无效")
        name, data = req.files.get("file") or (up.get("file_name"), body)
        up = self.save_upload(req, name or up["key"], data, "image", up)
        return {"key": up["key"], "id": up["id"], "url": self.base_url + up["url"]}

    def r_upload_complete(self, req):
        self.need_login(req)
        up = self.db.get("uploads", req.p.get("id"))
        if not up or up.get("pending"):
            raise ApiError(10017, "文件未上传")
        return {"id": up["id"], "image_id": up["id"], "url": up["url"], "pic_url": up["url"], "imgUrl": up["url"]}
    r_upload_complete.paths = ["/api/image/complete", "/api/video/complete"]

    # ================================================================ passport (/web/)
    def check_code(self, phone, code):
        c = self.db.get("sms_codes", phone)
        if not c or c["code"] != code or c["expires"] < now_ms():
            raise ApiError(50002, "验证码错误或已过期")
        self.db.delete("sms_codes", phone)

    def account_by_phone(self, phone):
        return next((a for a in self.db.all("accounts") if a.get("phone_number") == phone), None)

    def auth_code(self, acc, new=False):
        c = self.db.put("auth_codes", {"id": secrets.token_hex(12), "account_id": acc["id"], "expires": now_ms() + 600000})
        return {"code": c["id"], "account_id": acc["id"], "phone_number": acc.get("phone_number"), "is_new": new}

    def password_of(self, value):
        """The client RSA-encrypts passwords with its public key; data/passport_rsa.pem, when
        present, is the matching private key. A value that does not decrypt is taken as given."""
        key = os.path.join(self.db.data, "passport_rsa.pem")
        if value and os.path.exists(key):
            try:
                return openssl(["pkeyutl", "-decrypt", "-inkey", key], base64.b64decode(value)).decode()
            except (ValueError, TypeError):
                pass
        return value

    def w_init(self, req):
        return {"signature_key": hashlib.sha256(("sig" + req.p.get("client_id", "")).encode()).hexdigest()[:32],
                "captcha_type": ""}
    w_init.paths = ["/web/init"]

    def w_send_code(self, req):
        phone = req.p.get("phone_number")
        if not phone and req.path.endswith("_old"):
            acc = self.passport_account(req)
            phone = acc.get("phone_number")
        if not phone or not re.fullmatch(r"\+?\d{5,15}", phone):
            raise ApiError(50001, "手机号格式不正确")
        code = "%06d" % random.randint(0, 999999)
        self.db.put("sms_codes", {"id": phone, "code": code, "expires": now_ms() + 600000})
        log("SMS to %s: 验证码 %s" % (phone, code))
        return {}
    w_send_code.paths = ["/web/security/send_security_code", "/web/security/send_security_code_newcaptcha",
                         "/web/security/send_security_code_old"]

    def w_check_code(self, req):
        phone = req.p.get("phone_number") or self.passport_account(req).get("phone_number")
        c = self.db.get("sms_codes", phone)
        if not c or c["code"] != req.p.get("security_code") or c["expires"] < now_ms():
            raise ApiError(50002, "验证码错误或已过期")
        return {}
    w_check_code.paths = ["/web/security/check_security_code", "/web/security/valid_security_code_old"]

    def w_code_auth(self, req):
        """Login by SMS code; an unknown phone number signs up a new account."""
        phone = req.p.get("phone_number", "")
        self.check_code(phone, req.p.get("security_code"))
        acc, new = self.account_by_phone(phone), False
        if not acc:
            uid = self.db.new_id("accounts")
            acc, new = self.db.put("accounts", {"id": uid, "phone_number": phone, "nick_name": "用户" + phone[-4:],
                                                "ref_code": "U" + uid, "created_at": now_ms()}), True
            log("signed up account", acc["id"], "for", phone)
        return self.auth_code(acc, new)
    w_code_auth.paths = ["/web/oauth/security_code_auth", "/web/oauth/register"]

    def w_credential_auth(self, req):
        acc = self.account_by_phone(req.p.get("phone_number", ""))
        if not acc or not acc.get("password") or acc["password"] != self.password_of(req.p.get("password")):
            raise ApiError(50003, "手机号或密码错误")
        return self.auth_code(acc)
    w_credential_auth.paths = ["/web/oauth/credential_auth"]

    def w_reset_password(self, req):
        phone = req.p.get("phone_number", "")
        self.check_code(phone, req.p.get("security_code"))
        acc = self.account_by_phone(phone)
        if not acc:
            raise ApiError(50004, "账号不存在")
        self.db.put("accounts", dict(acc, password=self.password_of(req.p.get("new_password"))))
        return {}
    w_reset_password.paths = ["/web/oauth/reset_password"]

    def w_check_phone(self, req):
        return {"exist": self.account_by_phone(req.p.get("phone_number", "")) is not None}
    w_check_phone.paths = ["/web/account/check_phone_number"]

    def passport_account(self, req):
        tok = (req.headers.get("Authorization") or req.p.get("access_token") or "").replace("Bearer ", "")
        s = next((s for s in self.db.all("sessions") if tok and s.get("access_token") == tok and not s.get("anonymous")), None)
        acc = s and self.db.get("accounts", s["account_id"])
        if not acc:
            raise ApiError(50005, "登录已失效")
        return acc

    def w_detail(self, req):
        acc = self.passport_account(req)
        return {"id": acc["id"], "phone_number": acc.get("phone_number"), "password_set": bool(acc.get("password")),
                "third_parties": []}
    w_detail.paths = ["/web/account/detail"]

    def w_alter_password(self, req):
        acc = self.passport_account(req)
        old = self.password_of(req.p.get("old_password"))
        if acc.get("password") and acc["password"] != old:
            raise ApiError(50003, "原密码错误")
        if req.path.endswith("alter_password"):
            self.db.put("accounts", dict(acc, password=self.password_of(req.p.get("new_password"))))
        return {}
    w_alter_password.paths = ["/web/account/alter_password", "/web/account/check_password"]

    def w_alter_phone(self, req):
        acc = self.passport_account(req)
        phone = req.p.get("new_phone_number", "")
        self.check_code(phone, req.p.get("security_code"))
        if self.account_by_phone(phone):
            raise ApiError(50006, "该手机号已被使用")
        self.db.put("accounts", dict(acc, phone_number=phone))
        return {}
    w_alter_phone.paths = ["/web/account/alter_phone_number"]

    def w_international(self, req):
        return {"list": self.db.settings().get("international_codes", [{"name": "中国", "code": "86"}])}
    w_international.paths = ["/web/security/international_code"]

    # ================================================================ AI assistant (event stream)
    def s_search_stream(self, req):
        """The assistant's answer: the stored articles that match the question's words, as events
        {code, data:{content, is_end}}."""
        q = (req.p.get("keyword") or "").strip()
        words = [w for w in re.split(r"[\s，。？！,.?!、]+", q) if w]
        me = self.me(req) or req.session["account_id"]
        hits = [self.article_out(a, me) for a in self.articles(
            lambda a: any(w in a.get("doc_title", "") + a.get("summary", "") + a.get("content", "") for w in words))][:5]
        if not q:
            parts = ["请输入你的问题。"]
        elif hits:
            parts = ["为你找到%d条相关内容：\n" % len(hits)] + ["%d. %s\n" % (i + 1, a["doc_title"]) for i, a in enumerate(hits)]
        else:
            parts = ["暂未找到与“%s”相关的内容。" % q]
        events = [{"code": 0, "data": {"content": p, "is_end": False, "is_error": False}} for p in parts]
        events.append({"code": 0, "data": {"content": "", "is_end": True, "is_error": False,
                                           "article_list": hits}})
        return events
    s_search_stream.paths = ["/api/gpt/search_stream"]

    # ================================================================ /api/ : me (sign-in, score, messages, friends, settings)
    def score_add(self, uid, content, score):
        self.db.put("scores", {"id": self.db.new_id("scores"), "account_id": uid, "content": content,
                               "score": score, "created_at": now_ms()})

    def score_items(self, uid):
        return sorted([r for r in self.db.all("scores") if r["account_id"] == uid], key=lambda r: -r["created_at"])

    def score_total(self, uid):
        return sum(r["score"] for r in self.score_items(uid))

    def sign_state(self, uid):
        """A week from Monday: each day signed or not, today's labelled (current); the seventh straight day scores double."""
        rules = self.db.settings().get("score_rules", {})
        today = time.localtime()
        monday = time.mktime(today) - today.tm_wday * 86400
        days = []
        for i in range(7):
            t = time.localtime(monday + i * 86400)
            key = time.strftime("%Y-%m-%d", t)
            signed = self.has_rel("signs", uid, key)
            days.append({"current": "今日" if i == today.tm_wday else "", "date_str": time.strftime("%m.%d", t), "signed": signed,
                         "score": rules.get("sign", 5) * (2 if i == 6 else 1), "double_flag": i == 6,
                         "continue_sign_flag": signed and (i == 0 or days[-1]["signed"]), "divider": i < 6})
        return {"total_score": self.score_total(uid),
                "account_sign": {"sign_list": days, "continue_sign_flag": all(d["signed"] for d in days[:today.tm_wday + 1])}}

    def r_sign_query(self, req):
        """A guest (the Me tab asks for its guest view too) gets the week unsigned."""
        return self.sign_state(self.me(req) or req.session["account_id"])
    r_sign_query.paths = ["/api/account_sign/query"]

    def r_sign(self, req):
        uid = self.need_login(req)
        key = time.strftime("%Y-%m-%d")
        if self.has_rel("signs", uid, key):
            raise ApiError(10020, "今日已签到")
        self.set_rel("signs", uid, key, True)
        day = [d for d in self.sign_state(uid)["account_sign"]["sign_list"] if d["current"]][0]
        self.score_add(uid, "签到", day["score"])
    r_sign.paths = ["/api/account_sign/sign"]

    def r_my_score(self, req):
        uid = self.need_login(req)
        rules = self.db.settings().get("score_rules", {})
        today = time.strftime("%Y-%m-%d")
        got = lambda c: sum(r["score"] for r in self.score_items(uid) if r["content"] == c
                            and time.strftime("%Y-%m-%d", time.localtime(r["created_at"] / 1000)) == today)
        tasks = [{"name": t["name"], "description": t.get("description", ""), "score": got(t["name"]),
                  "total_score": t["score"], "schema": t.get("schema", ""), "image_url": self.image("score_" + str(i)),
                  "duration_progress": t.get("duration_progress", ""), "prompt": ""}
                 for i, t in enumerate(rules.get("tasks", []))]
        total = self.score_total(uid)
        return {"score_detail": {"total_score": total, "obtain_score": total, "expired_score": 0,
                                 "have_score": {"name": "积分", "score": total}},
                "score_mall_switch": self.db.settings().get("score_mall_switch", False), "score_list": tasks}
    r_my_score.paths = ["/api/account_score/my_score_detail"]

    def r_score_details(self, req):
        uid = self.need_login(req)
        groups = {}
        for r in self.score_items(uid):
            t = time.localtime(r["created_at"] / 1000)
            day = int(time.mktime(time.strptime(time.strftime("%Y-%m-%d", t), "%Y-%m-%d")) * 1000)
            groups.setdefault(day, []).append(dict(r, sort_number=r["created_at"]))
        return {"all_detail_list": [{"timestamp": d, "detail_list": groups[d]} for d in sorted(groups, reverse=True)]}
    r_score_details.paths = ["/api/account_score/score_all_detail"]

    def score_level(self, total):
        return max(i for i, v in enumerate(self.db.settings().get("score_rules", {}).get("levels", [0])) if total >= v) + 1

    def r_score_level(self, req):
        uid = self.need_login(req)
        total = self.score_total(uid)
        levels = self.db.settings().get("score_rules", {}).get("levels", [0])
        cur = self.score_level(total) - 1
        return {"current_level": cur + 1, "obtain_score": total,
                "score_level_list": [{"level": "Lv%d" % (i + 1), "score": v, "current": i == cur} for i, v in enumerate(levels)]}
    r_score_level.paths = ["/api/account/score_level"]

    def r_score_rank(self, req):
        uid = self.need_login(req)
        week_start = now_ms() - time.localtime().tm_wday * 86400000
        def rank(since):
            totals = {}
            for r in self.db.all("scores"):
                if r["created_at"] >= since:
                    totals[r["account_id"]] = totals.get(r["account_id"], 0) + r["score"]
            order = sorted(totals, key=lambda a: -totals[a])
            out = []
            for i, a in enumerate(order):
                u = self.user_info(a, uid)
                out.append({"current_rank": str(i + 1), "nick_name": u["nick_name"], "image_url": u["image_url"],
                            "author_url": u["author_url"], "total_score": totals[a], "sort_number": i + 1, "cert_type": u["cert_type"]})
            me = next((x for x in out if x["author_url"] == self.url("user", uid)), None)
            if me is None:
                u = self.user_info(uid, uid)
                me = {"current_rank": "", "nick_name": u["nick_name"], "image_url": u["image_url"], "author_url": u["author_url"], "total_score": 0}
            return {"rank_max_num": 100, "self_rank": me, "rank_list": out[:100]}
        return {"total_score_rank": rank(0), "week_score_rank": rank(week_start)}
    r_score_rank.paths = ["/api/account_score/score_rank"]

    def r_push_list(self, req):
        """The message centre: the articles marked as pushed in the data, newest first."""
        items = [{"created_at": to_ms(a.get("push_at")), "sort_number": to_ms(a.get("push_at")), "title": a.get("push_title"),
                  "content": a.get("summary") or a.get("doc_title"), "url": self.url(a.get("doc_type", 2), a["id"]),
                  "article_list": [self.article_out(a, req.session["account_id"])]}
                 for a in self.db.all("articles") if a.get("push_title")]
        items.sort(key=lambda m: -m["sort_number"])
        items, more = page(items, req.p.get("start"), 20)
        return {"push_message_list": items, "has_more": more}
    r_push_list.paths = ["/api/push_notify/list"]

    def my_notices(self, uid):
        """Comments and likes on my articles and comments, by others."""
        mine = {a["id"] for a in self.db.all("articles") if a.get("account_id") == uid}
        my_comments = {c["id"] for c in self.comments_all() if c.get("account_id") == uid}
        comments = [c for c in self.comments_all() if c.get("account_id") != uid
                    and (c["article_id"] in mine or c.get("parent_id") in my_comments)]
        likes = [r for r in self.rel("likes") if r["a"] != uid and (r["b"] in mine or r["b"] in my_comments)]
        return comments, likes

    def notice_out(self, uid, who, content, at, target):
        u = self.user_info(who, uid)
        art = self.db.get("articles", target) if target else None
        return dict(u, id="%s-%s" % (who, at), content=content, created_at=at, sort_number=at,
                    article_url=art and self.url(art.get("doc_type", 2), art["id"]),
                    article_title=art and art.get("doc_title"))

    def r_msg_comments(self, req):
        uid = self.need_login(req)
        comments, likes = self.my_notices(uid)
        if req.path.endswith("like_list"):
            items = [self.notice_out(uid, r["a"], "赞了你", r["at"], r["b"]) for r in likes]
            key = "like_dynamic_list"
        else:
            items = [self.notice_out(uid, c["account_id"], c["content"], c["created_at"], c["article_id"]) for c in comments]
            key = "comment_dynamic_list"
        items.sort(key=lambda m: -m["sort_number"])
        items, more = page(items, req.p.get("start"), 20)
        return {key: items, "has_more": more}
    r_msg_comments.paths = ["/api/account_dynamic/comment_list", "/api/account_dynamic/like_list"]

    def unread(self, uid):
        seen = self.db.get("msg_seen", uid) or {}
        comments, likes = self.my_notices(uid)
        fans = self.rel("follows", b=uid)
        return {"comment": len([c for c in comments if c["created_at"] > seen.get("comment", 0)]),
                "like": len([r for r in likes if r["at"] > seen.get("like", 0)]),
                "fans": len([r for r in fans if r["at"] > seen.get("fans", 0)])}

    def r_unread(self, req):
        uid = self.me(req)
        n = self.unread(uid) if uid else {"comment": 0, "like": 0, "fans": 0}
        return dict(n, total=sum(n.values()), red_flag=sum(n.values()) > 0)
    r_unread.paths = ["/api/message/get_unread_number", "/api/account_dynamic/dynamic_notice"]

    def r_message_list(self, req):
        """The notice rows of the message page (comments 1, likes 2, fans 3); reading a row (type) marks it seen."""
        uid = self.need_login(req)
        n = self.unread(uid)
        kinds = {"1": "comment", "2": "like", "3": "fans"}
        kind = kinds.get(str(req.p.get("type")))
        if kind:
            self.db.put("msg_seen", dict(self.db.get("msg_seen", uid) or {"id": uid}, **{kind: now_ms()}))
            n[kind] = 0
        names = {"comment": "评论", "like": "赞", "fans": "粉丝"}
        return {"im_message_list": [], "message_list": [{"model": 1, "type": int(t), "name": names[k], "unReadNum": n[k],
                                                         "userId": uid, "time_line": "", "latest_record_timestamp": now_ms()}
                                                        for t, k in kinds.items()]}
    r_message_list.paths = ["/api/message/list"]

    def r_fans_notify(self, req):
        uid = self.need_login(req)
        items, more = page(self.follow_users(uid, True, uid), req.p.get("start"), 20)
        return {"elements": items, "has_more": more}
    r_fans_notify.paths = ["/api/ugc_fan/list_notify"]

    def r_friends(self, req):
        uid = self.need_login(req)
        mutual = [r for r in self.rel("follows", a=uid) if self.has_rel("follows", r["b"], uid)]
        users = [dict(self.user_info(r["b"], uid), sort_number=r["at"]) for r in sorted(mutual, key=lambda r: -r["at"])]
        items, more = page(users, req.p.get("start"), 20)
        me = self.user_info(uid, uid)
        return {"account_id": uid, "nick_name": me["nick_name"], "elements": items, "has_more": more}
    r_friends.paths = ["/api/user_follow/friends_list"]

    def r_find_friends(self, req):
        """Accounts I don't follow yet: those in my uploaded contacts first (while the app may read contacts: is_contact), then by fans."""
        uid = self.need_login(req)
        phones = set((self.db.get("contacts", uid) or {}).get("phones", []))
        others = [a for a in self.db.all("accounts") if a["id"] != uid and not self.has_rel("follows", uid, a["id"])]
        contacts = [self.user_info(a["id"], uid) for a in others if a.get("phone_number") in phones]
        hot = sorted((self.user_info(a["id"], uid) for a in others if a.get("phone_number") not in phones),
                     key=lambda u: -len(self.rel("follows", b=u["account_id"])))
        if req.path.endswith("contacts_list"):
            return {"list": contacts, "has_more": False}
        return {"contacts_recommend": contacts if truthy(req.p.get("is_contact")) else [], "hot_recommend": hot[:20], "has_more": False}
    r_find_friends.paths = ["/api/ugc_recommend/list", "/api/ugc_recommend/contacts_list"]

    def r_upload_contacts(self, req):
        uid = self.need_login(req)
        raw = req.p.get("contacts") or req.p.get("mobiles") or req.p.get("data") or "[]"
        vals = json.loads(raw) if raw.strip().startswith("[") else raw.split(",")
        phones = [str(v.get("mobile") or v.get("phone") if isinstance(v, dict) else v) for v in vals]
        self.db.put("contacts", {"id": uid, "phones": phones})
    r_upload_contacts.paths = ["/api/ugc_recommend/upload_contacts"]

    def r_followed_topics(self, req):
        uid = req.p.get("account_id") or self.need_login(req)
        ts = [dict(self.topic_out(t, uid), follow_status=1) for t in self.db.all("topics") if self.has_rel("favorites", uid, t["id"], "topic")]
        items, more = page(ts, req.p.get("start"), 20)
        return {"topic_label_favorite_list": items, "has_more": more}
    r_followed_topics.paths = ["/api/user_follow/followed_topic_label"]

    def r_packets(self, req):
        uid = self.need_login(req)
        got = {r["b"] for r in self.rel("packets", a=uid)}
        url = self.db.settings().get("urls", {}).get("packet")  # the wallet account page, when the settings name one
        return {"packet_account": {"ypt_packet_url": url} if url else None,
                "red_packet_list": [dict(p, tip="已领取" if p["id"] in got else p.get("tip", ""))
                                    for p in self.db.settings().get("red_packets", [])]}
    r_packets.paths = ["/api/red_packet/my_packet_list"]

    def r_packet_receive(self, req):
        uid = self.need_login(req)
        pid = req.p.get("id") or req.p.get("packet_id")
        p = next((x for x in self.db.settings().get("red_packets", []) if x["id"] == pid), None)
        if not p:
            raise ApiError(10013, "红包不存在")
        if self.has_rel("packets", uid, pid):
            raise ApiError(10020, "红包已领取")
        self.set_rel("packets", uid, pid, True)
        return {"red_packet": {"id": pid, "url": p.get("scheme", "")}}
    r_packet_receive.paths = ["/api/red_packet/receive_packet"]

    def r_portraits(self, req):
        uid = self.need_login(req)
        cur = (self.db.get("accounts", uid) or {}).get("image_url")
        return {"portrait_list": [{"id": i, "image_url": self.image("portrait_%d" % i), "default_flag": cur == self.image("portrait_%d" % i)}
                                  for i in range(1, PORTRAITS + 1)]}
    r_portraits.paths = ["/api/account/portrait_list"]

    def r_about(self, req):
        return {"about": self.db.settings().get("about", {})}
    r_about.paths = ["/api/about/detail"]

    def r_push_setting(self, req):
        uid = self.need_login(req)
        st = self.db.get("push_settings", uid) or {"id": uid, "daily_hotspot_flag": 1}
        if req.path.endswith("update_push_setting"):
            for k, v in req.p.items():
                if k.endswith("_flag"):
                    st[k] = num(v)
            self.db.put("push_settings", st)
        return {"setting": {k: v for k, v in st.items() if k != "id"}, "tjlm": False}
    r_push_setting.paths = ["/api/account/push_setting", "/api/account/update_push_setting"]

    def r_delivery(self, req):
        uid = self.need_login(req)
        d = self.db.get("deliveries", uid) or {"id": uid}
        if req.path.endswith("update_delivery_info"):
            if not any(k in req.p for k in ("delivery_address", "delivery_phone_number", "delivery_user_name")):
                d = {"id": uid}  # 删除 sends no values: the address is cleared
            for k in ("delivery_address", "delivery_phone_number", "delivery_user_name"):
                if k in req.p:
                    d[k] = req.p[k]
            self.db.put("deliveries", d)
        return {"delivery": {k: v for k, v in d.items() if k != "id"}}
    r_delivery.paths = ["/api/account/query_delivery_info", "/api/account/update_delivery_info"]

    def r_universities(self, req):
        """A city's universities (the settings' universities whose parent_id is the city), by the city's code."""
        city = next((a for a in self.areas() if str(a.get("code", a["id"])) == str(req.p.get("code"))), None)
        return {"university_infos": [u for u in self.db.settings().get("universities", []) if city and str(u["parent_id"]) == str(city["id"])]}
    r_universities.paths = ["/api/university/list"]

    def r_area_gov(self, req):
        """Provinces (parent_id 0), or the areas inside the parent_id's area."""
        parent = str(req.p.get("parent_id") or "0")
        areas = self.db.all("areas") if parent == "0" else next((a.get("children") or [] for a in self.areas() if str(a["id"]) == parent), [])
        return {"areas": [{"id": num(a["id"]), "parent_id": num(parent), "code": str(a.get("code", a["id"])), "name": a["name"]} for a in areas]}
    r_area_gov.paths = ["/api/area_gov/list"]

    def r_feedback(self, req):
        uid = self.need_login(req)
        self.db.put("feedbacks", {"id": self.db.new_id("feedbacks"), "account_id": uid, "created_at": now_ms(),
                                  **{k: v for k, v in req.p.items()}})
    r_feedback.paths = ["/api/account/add_feedback"]

    def r_self_service(self, req):
        fb = self.db.settings().get("feedback", {})
        return {"answer": fb.get("answer", ""), "self_service": fb.get("self_service", [])}
    r_self_service.paths = ["/api/account/self_service"]

    def r_ref_code(self, req):
        uid = self.need_login(req)
        code = req.p.get("ref_code", "")
        owner = next((a for a in self.db.all("accounts") if code and a.get("ref_code", "").lower() == code.lower() and a["id"] != uid), None)
        if not owner:
            raise ApiError(10013, "邀请码无效")
        acc = self.db.get("accounts", uid) or {"id": uid}
        if acc.get("ref_user_code"):
            raise ApiError(10020, "已填写过邀请码")
        self.db.put("accounts", dict(acc, ref_user_code=code))
        bonus = self.db.settings().get("score_rules", {}).get("ref_code", 10)
        self.score_add(uid, "填写邀请码", bonus)
        return {"score_notify": {"obtained": bonus, "balance": self.score_total(uid), "task": "填写邀请码", "popup": True}}
    r_ref_code.paths = ["/api/account/update_ref_code"]

    # ================================================================ /api/ : papers, rankings, subjects, editor's picks
    def day_of(self, art):
        return time.strftime("%Y%m%d", time.localtime(to_ms(art.get("published_at")) / 1000))

    def paper_articles(self, pub_date, time_type=None):
        """A day's paper is that day's published articles; morning = before noon, evening = after."""
        arts = [a for a in self.articles(lambda a: self.day_of(a) == str(pub_date))]
        if time_type:
            noon = lambda a: time.localtime(to_ms(a.get("published_at")) / 1000).tm_hour < 12
            arts = [a for a in arts if noon(a) == (num(time_type) == 1)]
        return arts

    def paper_share(self, title, arts):
        items = "".join("<li>%s</li>" % a.get("doc_title", "") for a in arts)
        return "<html><body><h3>%s</h3><ul>%s</ul></body></html>" % (title, items)

    def r_paper_calendar(self, req):
        lo, hi = str(req.p.get("start_date") or "0"), str(req.p.get("end_date") or "99999999")
        lo, hi = lo.replace("-", "")[:8], hi.replace("-", "")[:8]
        days = sorted({self.day_of(a) for a in self.articles()})
        return {"date_list": [int(time.mktime(time.strptime(d, "%Y%m%d")) * 1000) for d in days if lo <= d <= hi]}
    r_paper_calendar.paths = ["/api/finger_paper/calendar", "/api/read_paper/calendar"]

    def r_finger_paper(self, req):
        d = str(req.p.get("pub_date") or "").replace("-", "")
        arts = self.paper_articles(d)
        if not arts:
            return {"template": "", "detail": None}
        content = [{"title": a.get("doc_title"), "description": a.get("summary", ""), "url": self.url(a.get("doc_type", 2), a["id"]),
                    "image": (a.get("list_pics") or [self.image("paper_" + a["id"])])[0]} for a in arts]
        title = "%s 指尖报" % d
        return {"template": self.paper_share(title, arts),
                "detail": {"pub_date": num(d), "content_list": content, "share_title": title, "share_subtitle": arts[0].get("doc_title"),
                           "cover_image": content[0]["image"], "share_image": content[0]["image"], "url": self.base_url + "/paper/finger/" + d,
                           "created_at": to_ms(arts[-1].get("published_at")), "pushed": 1}}
    r_finger_paper.paths = ["/api/finger_paper/detail"]

    def r_read_paper_title(self, req):
        d = str(req.p.get("pub_date") or "").replace("-", "")
        out = {}
        for tt, key in ((1, "morning_title"), (2, "evening_title")):
            arts = self.paper_articles(d, tt)
            out[key] = arts[0].get("doc_title") if arts else None
        return out
    r_read_paper_title.paths = ["/api/read_paper/title"]

    def r_read_paper(self, req):
        d = str(req.p.get("pub_date") or "").replace("-", "")
        tt = num(req.p.get("time_type"), 1) or 1
        arts = self.paper_articles(d, tt)
        if not arts:
            return {"template": "", "detail": None}
        viewer = self.me(req) or req.session["account_id"]
        title = "%s %s" % (d, "早报" if tt == 1 else "晚报")
        outs = [self.article_out(a, viewer) for a in arts]
        pages = [outs[i:i + 3] for i in range(0, len(outs), 3)]  # the screen keeps a page only if its count fits its type
        audio = next((a for a in arts if self.is_audio(a)), {})  # the paper is read aloud by its first audio article
        return {"template": self.paper_share(title, arts),
                "detail": {"pub_date": num(d), "time_type": tt, "title": title, "share_title": title,
                           "page_list": [{"page_type": PAPER_PAGE_TYPES[len(p)], "title": title, "article_list": p} for p in pages],
                           "url": self.base_url + "/paper/read/%s/%d" % (d, tt), "pushed": 1,
                           "paper_audio_url": audio.get("audio_url"), "paper_audio_duration_text": audio.get("audio_duration_text"),
                           "created_at": to_ms(arts[-1].get("published_at"))}}
    r_read_paper.paths = ["/api/read_paper/detail"]

    def r_ranking(self, req):
        """Type 1 ranks by reads, 2 by comments, any other by likes."""
        rt = num(req.p.get("ranking_type"), 1)
        viewer = self.me(req) or req.session["account_id"]
        arts = [self.article_out(a, viewer) for a in self.articles()]
        key = {1: "read_total", 2: "comment_count"}.get(rt, "like_count")
        arts.sort(key=lambda a: -num(a.get(key)))
        return {"list": arts[:20], "rankingType": rt, "template": self.paper_share("排行榜", arts[:10]),
                "url": self.base_url + "/ranking/%d" % rt, "share_small_pic": self.image("ranking")}
    r_ranking.paths = ["/api/ranking/list"]

    def r_subject_groups(self, req):
        """A subject article lists its groups in the data: {name, article_ids}."""
        art = self.db.get("articles", req.p.get("id"))
        if not art:
            raise ApiError(10011, "稿件不存在或已删除")
        viewer = self.me(req) or req.session["account_id"]
        a = self.article_out(art, viewer, full=True)
        a["subject_groups"] = [{"group_id": "%s_%d" % (art["id"], i), "group_name": g.get("name"), "group_has_more": False,
                                "show_subject_timeline": 0, "subject_timeline_sort": 0, "unread_count": 0, "group_type": 0,
                                "group_articles": [self.article_out(x, viewer) for x in map(lambda i: self.db.get("articles", i),
                                                                                         g.get("article_ids", [])) if x]}
                               for i, g in enumerate(art.get("groups", []))]
        return a
    r_subject_groups.paths = ["/api/article/subject_groups"]

    def r_editor_selected(self, req):
        """Editor's picks of a day (date yyyy-MM-dd or yyyyMMdd): the articles marked "selected" that day."""
        d = str(req.p.get("date") or time.strftime("%Y%m%d")).replace("-", "")
        viewer = self.me(req) or req.session["account_id"]
        arts = [self.article_out(a, viewer) for a in self.articles(lambda a: a.get("selected") and self.day_of(a) == d)]
        size, pg = 20, max(num(req.p.get("page"), 1), 1)
        return {"list": arts[(pg - 1) * size:pg * size], "has_more": len(arts) > pg * size, "banner_image": self.image("editor_banner")}
    r_editor_selected.paths = ["/api/drawer/article/list"]

    # ================================================================ /api/ : listening (audio square, broadcasts, replays)
    def is_audio(self, a):
        return bool(a.get("audio_url"))

    def r_audio_home(self, req):
        """The audio square: columns are topics with audio articles, anchors their authors, broadcasts from the data."""
        viewer = self.me(req) or req.session["account_id"]
        auds = self.articles(self.is_audio)
        cols = [c for c in (self.audio_column(t, viewer) for t in self.db.all("topics")) if c["articles"]]
        for c in cols:  # a column holds its newest audio; the app asks the column page for those after it
            c["articles"] = c["articles"][:1]
        anchors = [self.user_info(i, viewer) for i in dict.fromkeys(a.get("account_id") for a in auds) if i]
        listened = sum(r.get("seconds", 0) for r in self.db.all("listen_times") if r.get("account_id") == viewer)
        bc = self.db.settings().get("broadcasts", [])
        return {"anchor": anchors, "anchor_columns": cols, "selected_columns": cols, "audio_play_time": listened,
                "broadcast_list": [{"pid": b["id"], "broadcast_name": b["name"], "broadcast_source": b.get("source"),
                                    "audio_url": b.get("audio_url"), "url": self.url("broadcast", b["id"]),
                                    "broadcast_img": b.get("img") or self.image("broadcast_" + b["id"])} for b in bc],
                "guess_like": {"article_list": [self.article_out(a, viewer) for a in auds[:6]]},
                "live_interact": [], "rule": self.db.settings().get("listen_rule", ""),
                "share_obj": {"share_title": "听新闻", "share_desc": "好声音陪伴你", "share_url": self.base_url + "/listen",
                              "share_image_url": self.image("listen_share")}}
    r_audio_home.paths = ["/api/article/audio_home_list"]

    def audio_column(self, t, viewer):
        """An audio column: a topic with its audio articles."""
        c = self.topic_out(t, viewer)
        c["articles"] = [self.article_out(a, viewer) for a in self.articles(lambda a: self.is_audio(a) and t["id"] in a.get("topic_ids", []))]
        return c

    def r_audio_column(self, req):
        """The audio host's column pages (audio-bk.example): a column's audio articles (those after
        musicItemId when it is given), pageSize a page."""
        t = self.db.get("topics", req.p.get("columnId"))
        if not t:
            raise ApiError(10014, "栏目不存在")
        c = self.audio_column(t, self.me(req))
        auds, ids = c["articles"], [a["id"] for a in c["articles"]]
        if req.p.get("musicItemId") in ids:
            auds = auds[ids.index(req.p["musicItemId"]) + 1:]
        size, pg = num(req.p.get("pageSize"), 10) or 10, max(num(req.p.get("pageNumber"), 1), 1)
        author = self.user_info(c["articles"][0]["account_id"]) if c["articles"] else {}
        return {"column_name": t["name"], "column_image": c["logo_url"], "column_desc": t.get("description", ""),
                "column_author_id": author.get("account_id"), "column_author_name": author.get("nick_name"),
                "column_author_image": author.get("image_url"), "column_author_url": author.get("author_url"),
                "records": auds[(pg - 1) * size:pg * size], "pageNumber": pg, "totalPage": (len(auds) + size - 1) // size}
    r_audio_column.paths = ["/openApi/biz/c/tmu/music/audioColumnPage"]

    def r_guess_like(self, req):
        """The audio host's “guess you like” pages (audio.example): the audio articles, ten a page."""
        auds = [self.article_out(a, self.me(req)) for a in self.articles(self.is_audio)]
        size, pg = 10, max(num(req.p.get("pageNumber"), 1), 1)
        return {"records": auds[(pg - 1) * size:pg * size], "pageNumber": pg, "totalPage": (len(auds) + size - 1) // size}
    r_guess_like.paths = ["/openApi/biz/c/tmu/music/guessLikePage"]

    def r_ext_audio(self, req):
        art = self.db.get("articles", req.p.get("id"))
        if not art:
            raise ApiError(10011, "稿件不存在或已删除")
        viewer = self.me(req) or req.session["account_id"]
        acc = self.db.get("accounts", art.get("account_id")) or {}
        return {"audio_info": {"followed": self.has_rel("favorites", viewer, art["id"], "article"),  # the listener collected it
                               "author": acc.get("nick_name"), "source": art.get("source") or acc.get("nick_name")}}
    r_ext_audio.paths = ["/api/article/ext_audio_detail"]

    def r_listen_upload(self, req):
        uid = self.me(req) or req.session["account_id"]
        self.db.put("listen_times", {"id": self.db.new_id("listen_times"), "account_id": uid, "article_id": req.p.get("id"),
                                     "seconds": num(req.p.get("duration") or req.p.get("play_time")), "at": now_ms()})
    r_listen_upload.paths = ["/api/article/audio_play_upload"]

    def broadcast(self, bid):
        b = next((x for x in self.db.settings().get("broadcasts", []) if x["id"] == str(bid)), None)
        if not b:
            raise ApiError(10013, "频道不存在")
        return b

    def r_qukan_info(self, req):
        b = self.broadcast(req.p.get("id"))
        today = time.time()
        names = "一二三四五六日"
        cal = []
        for i in range(6, -1, -1):
            t = time.localtime(today - i * 86400)
            cal.append({"week_day_name": "周" + names[t.tm_wday], "day": time.strftime("%m/%d", t),
                        "day_year": time.strftime("%Y-%m-%d", t), "time": int(time.mktime(t) * 1000), "active": i == 0})
        return {"detail": {"id": b["id"], "name": b["name"], "summary": b.get("summary", ""), "live_id": b["id"],
                           "capture": b.get("img") or self.image("broadcast_" + b["id"]), "calendar": cal}}
    r_qukan_info.paths = ["/api/article/quklive/channel/info"]

    def r_qukan_items(self, req):
        """The day's programmes from the broadcast's schedule: past ones replay (1), the current one is live (2), later ones wait (3)."""
        b = self.broadcast(req.p.get("id"))
        day = str(req.p.get("day") or time.strftime("%Y-%m-%d"))
        now = time.strftime("%Y-%m-%d %H:%M")
        out = []
        sched = b.get("schedule", [])
        for i, pr in enumerate(sched):
            start = "%s %s" % (day, pr["start"])
            end = "%s %s" % (day, sched[i + 1]["start"]) if i + 1 < len(sched) else "%s 23:59" % day
            state = 1 if end <= now else 2 if start <= now else 3
            out.append({"id": "%s_%s_%d" % (b["id"], day, i), "name": pr["name"], "list_title": pr["name"], "type": 1,
                        "play_start_time": pr["start"], "play_state": state, "broadcast_id": num(b["id"]),
                        "duration": (to_ms(end) - to_ms(start)) // 1000,
                        "watch_url": b.get("audio_url") if state else None})
        return {"list": out}
    r_qukan_items.paths = ["/api/article/quklive/channel/item/list"]

    # ================================================================ /api/ : live-room activities (lucky bag, quiz, prizes)
    def live_act(self, req):
        art = self.db.get("articles", req.p.get("article_id"))
        if not art or not art.get("live_activity"):
            raise ApiError(10013, "活动不存在")
        return art, art["live_activity"]

    def act_status(self, a):
        t = now_ms()
        return 0 if t < to_ms(a.get("start")) else 1 if not a.get("end") or t < to_ms(a["end"]) else 2

    def r_live_activities(self, req):
        """The live's lucky bag and quiz; a signed-in user who drew from the quiz no longer sees it (show_status 0)."""
        art, act = self.live_act(req)
        bag, quiz = act.get("lucky_bag"), act.get("quiz")
        uid = self.me(req)
        out = {"floating_window": act.get("floating_window"), "live_broadcast": act.get("live_broadcast")}
        if bag:
            out["lucky_bag"] = {"article_id": num(art["id"]), "id": num(bag["market_id"]), "name": bag["name"], "content": bag.get("content"),
                                "qy_activity_id": bag["qy_activity_id"], "join_type": bag.get("join_type", 1), "type": 1,
                                "start_time": to_ms(bag.get("start")), "end_time": to_ms(bag.get("end")), "status": self.act_status(bag)}
        if quiz:
            out["quiz"] = {"article_id": num(art["id"]), "id": num(quiz["market_id"]), "name": quiz["name"],
                           "qy_activity_id": quiz["qy_activity_id"], "img_url": self.image("quiz"), "type": 2,
                           "start_time": to_ms(quiz.get("start")), "end_time": to_ms(quiz.get("end")), "status": self.act_status(quiz),
                           "show_status": 0 if uid and self.db.get("lottery", "%s|%s" % (uid, quiz["qy_activity_id"])) else 1}
        return out
    r_live_activities.paths = ["/api/live/activity_list"]

    def activity_of(self, act, req):
        qid = req.p.get("qy_activity_id")
        for a in (act.get("lucky_bag"), act.get("quiz")):
            if a and a["qy_activity_id"] == qid:
                return a
        raise ApiError(10013, "活动不存在")

    def r_lucky_bag(self, req):
        art, act = self.live_act(req)
        a = self.activity_of(act, req)
        uid = self.me(req)
        return {"name": a["name"], "content": a.get("content"), "rule": a.get("rule"), "market_id": num(a["market_id"]),
                "qy_activity_id": a["qy_activity_id"], "start_time": to_ms(a.get("start")), "end_time": to_ms(a.get("end")),
                "join_lottery_status": 1 if uid and self.entered(uid, art, act, a) else 0,
                "awards": [{"award_name": w["name"], "award_img": w.get("img") or self.image("award_" + w["name"]),
                            "award_illustrate": w.get("illustrate", "")} for w in a.get("awards", [])]}
    r_lucky_bag.paths = ["/api/live/get_lucky_bag_detail"]

    def entered(self, uid, art, act, a):
        """Whether the user takes part in the activity: a draw already made (a quiz's comes from its answers), or for the
        lucky bag a comment on the live while it ran."""
        if self.db.get("lottery", "%s|%s" % (uid, a["qy_activity_id"])):
            return True
        start, end = to_ms(a.get("start")), to_ms(a.get("end"))
        return a is act.get("lucky_bag") and any(c.get("account_id") == uid and c.get("article_id") == art["id"] and
                                                 start <= c["created_at"] and (not end or c["created_at"] <= end)
                                                 for c in self.comments_all())

    def draw(self, uid, art, a, at_end=False):
        """One draw per user and activity: an award with stock left, weighted by its stock, or nothing. Award
        types as the live room reads them: 0 a prize sent by post, 1 a red packet, 2 nothing won. The lucky bag
        draws at its end (at_end: the room asks for the draw when its countdown reaches the end time)."""
        rid = "%s|%s" % (uid, a["qy_activity_id"])
        got = self.db.get("lottery", rid)
        if got:
            return got
        if self.act_status(a) == 0 or self.act_status(a) == 2 and not at_end:
            raise ApiError(10021, "活动未开始或已结束")
        taken = {}
        for r in self.db.all("lottery"):
            if r["qy_activity_id"] == a["qy_activity_id"] and r.get("award_name"):
                taken[r["award_name"]] = taken.get(r["award_name"], 0) + 1
        pool = [(w, w.get("count", 1) - taken.get(w["name"], 0)) for w in a.get("awards", [])]
        pool = [(w, n) for w, n in pool if n > 0]
        blanks = a.get("blanks", 0)
        pick = random.randrange(sum(n for _, n in pool) + blanks) if pool or blanks else 0
        award = None
        for w, n in pool:
            if pick < n:
                award = w
                break
            pick -= n
        rec = {"id": rid, "account_id": uid, "article_id": art["id"], "qy_activity_id": a["qy_activity_id"],
               "market_id": a["market_id"], "name": a["name"], "join_time": time.strftime("%Y-%m-%d %H:%M"),
               "type": award.get("type", 0) if award else 2, "award_name": award and award["name"],
               "award_img": award and (award.get("img") or self.image("award_" + award["name"])),
               "amount": award and award.get("amount"), "winners_id": num(self.db.new_id("winners")), "status": 0}
        if award and award.get("type") == 1:
            rec["red_packet_param"] = {"app_id": "live", "pid": rec["id"], "open_voucher": secrets.token_hex(8)}
        return self.db.put("lottery", rec)

    def prize_out(self, rec):
        return {k: rec.get(k) for k in ("award_img", "award_name", "type", "winners_id", "red_packet_param")}

    def r_lucky_open(self, req):
        uid = self.need_login(req)
        art, act = self.live_act(req)
        a = self.activity_of(act, req)
        if not self.entered(uid, art, act, a):
            raise ApiError(10021, "未参与该活动")
        return self.prize_out(self.draw(uid, art, a, a is act.get("lucky_bag")))
    r_lucky_open.paths = ["/api/live/get_lucky_bag_result"]

    def r_questions(self, req):
        art, act = self.live_act(req)
        q = self.activity_of(act, req)
        uid = self.me(req)
        today = time.strftime("%Y-%m-%d")
        n = len([r for r in self.db.all("answers") if r["account_id"] == uid and r["day"] == today and r["qy"] == q["qy_activity_id"]])
        return {"name": q["name"], "rule": q.get("rule"), "qy_activity_id": q["qy_activity_id"],
                "qy_back_activity_id": q["qy_activity_id"], "num_current_day": n,
                "question_list": [{"id": x["id"], "content": x["content"],
                                   "option_list": [{"option_code": o["code"], "option_content": o["content"]} for o in x["options"]]}
                                  for x in q.get("questions", [])]}
    r_questions.paths = ["/api/live/get_question_list"]

    def r_answer(self, req):
        """The round's last answer (end_status) succeeds when every question of the round was answered right, and draws an award."""
        uid = self.need_login(req)
        art, act = self.live_act(req)
        q = self.activity_of(act, req)
        qu = next((x for x in q.get("questions", []) if str(x["id"]) == str(req.p.get("question_id"))), None)
        if not qu:
            raise ApiError(10013, "题目不存在")
        right = str(req.p.get("answer", "")).upper() == qu["answer"].upper()
        self.db.put("answers", {"id": self.db.new_id("answers"), "account_id": uid, "qy": q["qy_activity_id"],
                                "question_id": qu["id"], "right": right, "day": time.strftime("%Y-%m-%d")})
        out = {"answer": qu["answer"], "question_id": num(qu["id"]), "qy_activity_id": q["qy_activity_id"], "right_status": 1 if right else 0}
        if truthy(req.p.get("end_status")):
            mine = sorted((r for r in self.db.all("answers") if r["account_id"] == uid and r["qy"] == q["qy_activity_id"]), key=lambda r: num(r["id"]))
            out["success_status"] = 1 if all(r["right"] for r in mine[-len(q.get("questions", [])):]) else 0
            if out["success_status"]:
                out.update(self.prize_out(self.draw(uid, art, q)))
        return out
    r_answer.paths = ["/api/live/to_answer"]

    def r_lottery_records(self, req):
        """My draws in this live, as the record list reads them: type 1 the lucky bag, 2 the quiz; status 0 nothing won,
        1 won, 2 won and received."""
        uid = self.need_login(req)
        art, act = self.live_act(req)
        recs = [r for r in self.db.all("lottery") if r["account_id"] == uid and r["article_id"] == art["id"]]
        acts = {a["qy_activity_id"]: (t, a) for t, a in ((1, act.get("lucky_bag")), (2, act.get("quiz"))) if a}
        out = []
        for r in recs:
            t, a = acts.get(r["qy_activity_id"], (1, {}))
            out.append({"type": t, "name": r["name"], "market_id": num(r["market_id"]), "qy_activity_id": r["qy_activity_id"],
                        "qy_back_activity_id": r["qy_activity_id"], "join_time": r["join_time"], "start_time": to_ms(a.get("start")),
                        "end_time": to_ms(a.get("end")), "activity_img": r.get("award_img") or self.image("award_none"),
                        "status": 0 if not r.get("award_name") else 2 if r.get("status") else 1})
        return {"lottery_record_list": out}
    r_lottery_records.paths = ["/api/live/lottery_record_list"]

    def r_receive_prize(self, req):
        uid = self.need_login(req)
        rec = self.db.get("lottery", "%s|%s" % (uid, req.p.get("qy_activity_id")))
        if not rec or not rec.get("award_name"):
            raise ApiError(10013, "没有可领取的奖品")
        return self.prize_out(rec)
    r_receive_prize.paths = ["/api/live/receive_prize"]

    def r_real_prize(self, req):
        uid = self.need_login(req)
        rec = next((r for r in self.db.all("lottery") if r["account_id"] == uid
                    and str(r.get("winners_id")) == str(req.p.get("winners_id"))), None)
        if not rec or rec.get("type") != 0:
            raise ApiError(10013, "没有可领取的奖品")
        if not req.p.get("real_name") or not req.p.get("mobile") or not req.p.get("address"):
            raise ApiError(50001, "请填写完整的收货信息")
        self.db.put("lottery", dict(rec, status=1, delivery={k: req.p[k] for k in ("real_name", "mobile", "address")}))
        log("real prize", rec["winners_id"], rec["award_name"], "to", uid, "for", req.p["real_name"], req.p["mobile"], req.p["address"])
    r_real_prize.paths = ["/api/live/receive_real_prize"]

    def r_open_packet(self, req):
        uid = self.need_login(req)
        rec = self.db.get("lottery", req.p.get("pid"))
        if not rec or rec["account_id"] != uid or (rec.get("red_packet_param") or {}).get("open_voucher") != req.p.get("open_voucher"):
            raise ApiError(10013, "红包不存在")
        self.db.put("lottery", dict(rec, status=1))
        return {"amount": rec.get("amount") or "0", "copy_writing": "恭喜获得%s元红包" % (rec.get("amount") or "0")}
    r_open_packet.paths = ["/api/live/open_red_packet"]

    # ================================================================ /api/ : AI writing and assistant settings
    # The writing model is a service that cannot be had here: these streams are a plain stand-in that
    # cuts the given text into sentences and puts them back together, so the screens run end to end.
    def sentences(self, text):
        return [x.strip() for x in re.split(r"(?<=[。！？!?；;\n])", text or "") if x.strip()]

    def ai_events(self, text, piece=8):
        chunks = [text[i:i + piece] for i in range(0, len(text), piece)] or [""]
        return [{"code": 0, "data": {"messageId": 1, "result": c, "isEnd": False, "isError": False}} for c in chunks] + \
               [{"code": 0, "data": {"messageId": 1, "result": "", "isEnd": True, "isError": False}}]

    def ai_quota(self, req):
        uid = self.me(req) or req.session["account_id"]
        used = len([r for r in self.db.all("ai_uses") if r["account_id"] == uid and r["day"] == time.strftime("%Y-%m-%d")])
        return uid, self.db.settings().get("ai", {}).get("daily_count", 20) - used

    def ai_use(self, req):
        uid, left = self.ai_quota(req)
        if left <= 0:
            return [{"code": 0, "data": {"result": "", "isEnd": True, "isError": True, "errorMessage": "今日次数已用完"}}]
        self.db.put("ai_uses", {"id": self.db.new_id("ai_uses"), "account_id": uid, "day": time.strftime("%Y-%m-%d"), "path": req.path})
        return None

    def s_ai_title(self, req):
        stop = self.ai_use(req)
        if stop:
            return stop
        ss = self.sentences(req.p.get("question"))
        titles = [re.sub(r"[。！？!?；;，,]+$", "", x)[:30] for x in ss[:3]] or ["无标题"]
        return self.ai_events("\n".join(titles))
    s_ai_title.paths = ["/api/ai/create/stream/contentToTitle"]

    def s_ai_key_info(self, req):
        stop = self.ai_use(req)
        if stop:
            return stop
        if req.path.endswith("imageToKeyInfo"):
            imgs = req.p.get("images") or "[]"
            text = "共%d张图片" % len(json.loads(imgs) if imgs.startswith("[") else [imgs])
        else:
            text = "；".join(re.sub(r"[。！？!?；;]+$", "", x) for x in self.sentences(req.p.get("question"))[:3])
        return self.ai_events(text)
    s_ai_key_info.paths = ["/api/ai/create/stream/contentToKeyInfo", "/api/ai/create/stream/imageToKeyInfo"]

    def s_ai_content(self, req):
        stop = self.ai_use(req)
        if stop:
            return stop
        words = [w for w in re.split(r"[\s,，;；、]+", str(req.p.get("keyword") or "")) if w]
        n = num(req.p.get("number"), 200) or 200
        text = "".join("%s。" % w for w in words)
        while words and len(text) < n:
            text += "".join("%s。" % w for w in words)
        return self.ai_events(text[:n])
    s_ai_content.paths = ["/api/ai/create/stream/keyInfoToContent"]

    def s_ai_refine(self, req):
        stop = self.ai_use(req)
        if stop:
            return stop
        text = re.sub(r"\s+", " ", str(req.p.get("question") or req.p.get("content") or "")).strip()
        # the comment box reads the answer as lines in pairs: a style's name, then the comment in that style
        return self.ai_events("润色版\n" + (text if re.search(r"[。！？!?]$", text) or not text else text + "。"))
    s_ai_refine.paths = ["/api/ai/create/stream/refine_comment"]

    def r_ai_config(self, req):
        ai = self.db.settings().get("ai", {})
        _, left = self.ai_quota(req)
        return {"remain_count": max(left, 0), "feedback_reasons1": ai.get("feedback_reasons", []),
                "feedback_reasons2": ai.get("feedback_reasons", []), "feedback_reasons3": ai.get("feedback_reasons", []),
                "cover_styles": [{"url": self.image("style_" + x), "name": x} for x in ai.get("cover_styles", [])],
                "content_styles": ai.get("content_styles", [])}
    r_ai_config.paths = ["/api/ai/create/config"]

    def r_ai_feedback(self, req):
        self.db.put("ai_feedback", dict(req.p, id=self.db.new_id("ai_feedback"), at=now_ms()))
    r_ai_feedback.paths = ["/api/ai/create/feedback", "/api/report/gpt/ai_output", "/api/report/ai_output"]

    def r_ai_image_submit(self, req):
        if not str(req.p.get("description") or "").strip():
            raise ApiError(50001, "请输入描述")
        t = self.db.put("ai_images", {"id": secrets.token_hex(6), "count": max(1, min(num(req.p.get("count"), 1), 4)),
                                      "style": req.p.get("style"), "description": req.p.get("description"), "at": now_ms()})
        return {"task_id": t["id"]}
    r_ai_image_submit.paths = ["/api/ai/create/submitTxtToImageTask"]

    def r_ai_image_result(self, req):
        """The pictures are ready two seconds after the task was submitted; before that urls is empty."""
        t = self.db.get("ai_images", req.p.get("taskId"))
        if not t:
            raise ApiError(10013, "任务不存在")
        ready = now_ms() - t["at"] >= 2000
        return {"urls": [self.base_url + self.image("ai_%s_%d" % (t["id"], i)) for i in range(t["count"])] if ready else []}
    r_ai_image_result.paths = ["/api/ai/create/imageTaskResult"]

    def r_chat_init(self, req):
        ai = self.db.settings().get("ai", {})
        return {"tip": ai.get("tip"), "share_url": self.base_url + "/ai", "feedback_list": ai.get("feedback_reasons", []),
                "questions": ai.get("questions", []), "quick_questions_newest": [{"question": q} for q in ai.get("questions", [])],
                "ai_content_append_keys": [], "llm_list": ai.get("models", [])}
    r_chat_init.paths = ["/api/gpt/gpt_common"]

    def r_ai_channels(self, req):
        uid = self.me(req) or req.session["account_id"]
        chosen = (self.db.get("ai_prefs", uid) or {}).get("channel_ids")
        chans = [c for c in self.db.all("channels") if c.get("enabled", True) and c.get("nav_type") != "ai"]
        if req.path.endswith("preference_list"):
            return {"list": [{"channel_id": str(c["id"]), "channel_name": c["name"],
                              "selected": chosen is None or str(c["id"]) in chosen} for c in chans]}
        # The AI daily paper (type 1): the newest articles of the channels the user chose (all, until chosen).
        ids = {str(c["id"]) for c in chans if chosen is None or str(c["id"]) in chosen}
        arts = self.articles(lambda a: ids & set(map(str, a.get("channel_ids", []))))[:8]
        details = [{"title": a.get("doc_title"), "url": self.url(a.get("doc_type", 2), a["id"]), "recommend_reason": "",
                    "pic": (a.get("list_pics") or [None])[0], "article": self.article_out(a, uid)} for a in arts]
        return {"list": [{"id": 1, "type": 1, "title": "AI日报", "sub_title": "%d条新内容" % len(details),
                          "pic": self.image("ai_daily_paper"), "details": details}], "nav_menu_top": "", "nav_menu_bottom": ""}
    r_ai_channels.paths = ["/api/channel/ai/list", "/api/channel/ai/preference_list"]

    def r_ai_pref_set(self, req):
        uid = self.me(req) or req.session["account_id"]
        ids = req.p.get("channel_ids", "")
        ids = json.loads(ids) if str(ids).startswith("[") else [i for i in str(ids).split(",") if i]
        self.db.put("ai_prefs", {"id": uid, "channel_ids": [str(i) for i in ids]})
    r_ai_pref_set.paths = ["/api/channel/ai/preference"]

    def r_finance(self, req):
        fin = self.db.settings().get("finance", {})
        kw = str(req.p.get("searchKey") or "")
        if req.path.endswith("company_list"):
            return {"stock_list": [x for x in fin.get("companies", []) if kw in x["name"] or kw in x["code"]]}
        if req.path.endswith("fund_list"):  # a fund as its list reads it: the full name
            return {"fund_list": [{"full_name": x["name"]} for x in fin.get("funds", []) if kw in x["name"] or kw in x["code"]]}
        kind = req.path.rsplit("_", 1)[-1]
        return {"dimension_list": [dict(d, question_content=d["question_list"][0] if d.get("question_list") else "")
                                   for d in fin.get("dimensions", {}).get(kind, [])]}
    r_finance.paths = ["/api/ai/finance/company_list", "/api/ai/finance/fund_list", "/api/ai/finance/question_company",
                       "/api/ai/finance/question_fund", "/api/ai/finance/question_invest"]

    # ================================================================ /api/ : fan groups (IM group chats)
    def r_group_categories(self, req):
        return {"list": [{"id": i + 1, "name": n, "logo": self.image("group_cat_%d" % (i + 1))}
                         for i, n in enumerate(self.db.settings().get("group_categories", []))]}
    r_group_categories.paths = ["/api/social_group/search_category"]

    def r_group_create(self, req):
        uid = self.need_login(req)
        name = str(req.p.get("group_name") or "").strip()
        if not name:
            raise ApiError(50001, "请填写群名称")
        g = self.db.put("groups", {"id": secrets.token_hex(4), "owner": uid, "name": name, "desc": req.p.get("group_desc", ""),
                                   "logo": req.p.get("group_logo_url"), "category_id": req.p.get("category_id"),
                                   "code": req.p.get("code"), "members": [uid], "created_at": now_ms()})
        return {"group_id": g["id"], "im_id": g["id"]}
    r_group_create.paths = ["/api/social_group/apply_create_group"]

    def group(self, gid):
        g = self.db.get("groups", gid)
        if not g:
            raise ApiError(10013, "群不存在")
        return g

    def r_group_update(self, req):
        uid = self.need_login(req)
        g = self.group(req.p.get("group_id"))
        if g["owner"] != uid:
            raise ApiError(50403, "只有群主可以修改")
        for k, f in (("group_name", "name"), ("desc", "desc"), ("group_logo_url", "logo"), ("join_option", "join_option")):
            if req.p.get(k):
                g[f] = req.p[k]
        self.db.put("groups", g)
    r_group_update.paths = ["/api/social_group/update_group_info"]

    def r_group_record(self, req):
        """Invite (action 1) or remove (any other action) the given accounts."""
        self.need_login(req)
        g = self.group(req.p.get("group_id"))
        ids = req.p.get("targetIds") or ""
        ids = json.loads(ids) if ids.startswith("[") else [i for i in ids.split(",") if i]
        for i in map(str, ids):
            if str(req.p.get("action")) == "1" and i not in g["members"]:
                g["members"].append(i)
            elif str(req.p.get("action")) != "1" and i in g["members"] and i != g["owner"]:
                g["members"].remove(i)
        self.db.put("groups", g)
    r_group_record.paths = ["/api/social_group/add_record"]

    def r_group_info(self, req):
        """Without a group, the groups I am in; with one, its members as the member lists read them."""
        g = self.db.get("groups", req.p.get("group_id"))
        if not g:
            return {"list": [g2 for g2 in self.db.all("groups") if self.me(req) in g2["members"]]}
        return self.members_page(req, [self.user_info(m) for m in g["members"]])
    r_group_info.paths = ["/api/social_group/group_infomation"]

    def members_page(self, req, users):
        g = self.db.get("groups", req.p.get("group_id")) or {"members": []}
        uid = self.me(req) or req.session["account_id"]
        out = [{"member_id": u["account_id"], "member_logo": u["image_url"], "member_name": u["nick_name"],
                "follow_status": self.follow_status(uid, u["account_id"]), "join_group": u["account_id"] in g["members"]}
               for u in users]
        size, cur = 20, max(num(req.p.get("current"), 1), 1)
        return {"list": out[(cur - 1) * size:cur * size], "hasMore": len(out) > cur * size}

    def r_group_candidates(self, req):
        """Whom I can invite: type FOLLOW, FAN or FRIEND (mutual); search_member matches nick names."""
        uid = self.need_login(req)
        if req.path.endswith("search_member"):
            kw = str(req.p.get("searchword") or "")
            ids = [a["id"] for a in self.db.all("accounts") if kw and kw in a.get("nick_name", "") and a["id"] != uid]
        else:
            t = str(req.p.get("search_type") or "FOLLOW").upper()
            fo = [r["b"] for r in self.rel("follows", a=uid)]
            fa = [r["a"] for r in self.rel("follows", b=uid)]
            ids = fo if t == "FOLLOW" else fa if t.startswith("FAN") else [i for i in fo if i in fa]
        return self.members_page(req, [self.user_info(i, uid) for i in ids])
    r_group_candidates.paths = ["/api/social_group/query_member_lis", "/api/social_group/query_member_list",
                                "/api/social_group/search_member"]

    def r_group_of_article(self, req):
        art = self.db.get("articles", req.p.get("article_id"))
        return {"im_id": art.get("im_group_id") if art else None}
    r_group_of_article.paths = ["/api/social_group/query_im_id"]

    def r_groups_off(self, req):
        return {"list": [g["id"] for g in self.db.all("groups") if g.get("off")]}
    r_groups_off.paths = ["/api/social_group/query_off_list"]

    def r_im_block(self, req):
        uid = self.me(req) or req.session["account_id"]
        b = self.db.get("im_blocks", uid)
        on = bool(b and to_ms(b["until"]) > now_ms())
        return {"block": on, "block_end_time": b["until"] if on else None}
    r_im_block.paths = ["/api/im/block/info"]

    def r_im_reasons(self, req):
        return {"reasons": [{"type": i + 1, "desc": d} for i, d in enumerate(self.db.settings().get("complain_reasons", []))]}
    r_im_reasons.paths = ["/api/im/block/reasons"]

    def r_im_complain(self, req):
        uid = self.need_login(req)
        if not req.p.get("reason_type"):
            raise ApiError(50001, "请选择举报原因")
        self.db.put("im_reports", dict(req.p, id=self.db.new_id("im_reports"), account_id=uid, at=now_ms()))
    r_im_complain.paths = ["/api/im/block/complain"]

    # ================================================================ /api/ : link check, recommendations, comment helpers, place and weather
    def r_url_check(self, req):
        """A link may open when its host is one of the allowed ones in the settings."""
        host = urllib.parse.urlparse(str(req.p.get("url") or "")).hostname or ""
        allowed = self.db.settings().get("allowed_hosts", [])
        return {"allow_jump": "true" if any(host == h or host.endswith("." + h) for h in allowed) else "false"}
    r_url_check.paths = ["/api/white_list/url_check"]

    def r_recommend(self, req):
        """Part 1 recommends articles by reads, part 2 people to follow (most fans first, not yet followed); type 1 (the
        short-video follow popup, share recommendations) asks for people only."""
        uid = self.me(req) or req.session["account_id"]
        part = 2 if num(req.p.get("type")) == 1 else num(req.p.get("part"), 1) or 1
        if part == 2:
            people = sorted((a for a in self.db.all("accounts") if a["id"] != uid and not self.has_rel("follows", uid, a["id"])),
                            key=lambda a: -len(self.rel("follows", b=a["id"])))
            pcs = []
            for a in people:
                u = self.user_info(a["id"], uid)
                pcs.append({"id": a["id"], "nick_name": u["nick_name"], "head_url": u["image_url"], "home_page_url": u["author_url"],
                            "follow_status": u["follow_status"], "cert_type": u["cert_type"], "reason": a.get("information", ""),
                            "sort_number": len(self.rel("follows", b=a["id"]))})
            items, more = page(pcs, req.p.get("start"), 20)
            return {"pc_list": items, "has_more": more, "part": 2, "count_follows": len(self.rel("follows", a=uid))}
        arts = sorted((self.article_out(a, uid) for a in self.articles()), key=lambda a: -a["read_total"])
        items, more = page(arts, req.p.get("start"), 20)
        return {"content_list": items, "has_more": more, "part": 1, "frequency": 5}
    r_recommend.paths = ["/api/recommend/content"]

    def r_emoji(self, req):
        tabs = self.db.settings().get("emoji_packages", [])
        return {"list": [{"id": t["id"], "name": t["name"], "url": self.image("emoji_tab_" + t["id"]),
                          "expression_list": [{"id": "%s_%d" % (t["id"], i), "name": n, "package_id": t["id"],
                                               "url": self.image("emoji_%s_%d" % (t["id"], i))} for i, n in enumerate(t["names"])]}
                         for t in tabs]}
    r_emoji.paths = ["/api/comment/expression_list"]

    def r_comment_hint(self, req):
        return {"preset_comment_hint": self.db.settings().get("comment_hint", {})}
    r_comment_hint.paths = ["/api/comment/preset_comment_hint"]

    def r_complaint_tags(self, req):
        return {"tag_list": [{"id": i + 1, "tag": t} for i, t in enumerate(self.db.settings().get("complain_reasons", []))]}
    r_complaint_tags.paths = ["/api/complaint/tag_list"]

    def r_ip_location(self, req):
        """Loopback callers are placed in the settings' default city."""
        c = self.db.settings().get("default_city", {})
        city = c.get("name", "") if isinstance(c, dict) else c
        return {"location": city, "address": {"country": "中国", "province": c.get("province", "") if isinstance(c, dict) else "",
                                              "city": city, "district": ""}}
    r_ip_location.paths = ["/api/area/location"]

    def r_weather(self, req):
        """Weather for the city from the settings' table; an unknown city gets an empty forecast."""
        city = str(req.p.get("city") or "")
        w = self.db.settings().get("weather", {}).get(city)
        if not w:
            return {"weather": {"city": city, "future": [], "realtime": None}}
        t0 = time.time()
        fut = [dict(f, date=time.strftime("%Y-%m-%d", time.localtime(t0 + i * 86400))) for i, f in enumerate(w.get("future", []))]
        return {"weather": {"city": city, "realtime": w["realtime"], "future": fut}}
    r_weather.paths = ["/api/weather/get_juhe_weather"]

    # ================================================================ /api/ : themes, activities, live posts, reporter help, district accounts
    def r_themes(self, req):
        uid = self.me(req) or req.session["account_id"]
        cur = (self.db.get("theme_choice", uid) or {}).get("theme_id")
        ts = [dict(t, id=num(t["id"]), cover_url=self.image("theme_" + str(t["id"])), selected=str(t["id"]) == str(cur),
                   resources_config={"url": "%s/themes/theme_%s.zip" % (self.base_url, t["id"])},
                   preview_url_list=[self.image("theme_%s_preview%s" % (t["id"], n)) for n in ("", "_2", "_3")]) for t in self.db.settings().get("themes", [])]
        if req.path.endswith("detail"):
            t = next((x for x in ts if str(x["id"]) == str(req.p.get("id"))), None)
            if not t:
                raise ApiError(10013, "主题不存在")
            self.db.put("theme_choice", {"id": uid, "theme_id": t["id"]})
            return {"detail": t}
        items, more = page(ts, req.p.get("start"), 20, key="id")
        return {"list": items, "has_more": more}
    r_themes.paths = ["/api/theme/list", "/api/theme/detail"]

    def theme_zip(self, name):
        """A theme's resources_config.url: a zip of the pictures ThemeBean.initResource names, each a plain
        placeholder of one colour; None for no such theme."""
        import io, zipfile
        m = re.fullmatch(r"theme_(\w+)\.zip", name)
        if not m or not any(str(t["id"]) == m.group(1) for t in self.db.settings().get("themes", [])):
            return None
        buf = io.BytesIO()
        with zipfile.ZipFile(buf, "w") as z:
            for f in ["home_bg_1", "home_bg_2", "home_nav", "default_title", "group_1", "group_bg", "group_2", "publish",
                      "tabBar_bg", "mine_bg", "like_0", "like_1", "like_2", "like_3", "baoliao", "guanlianbd", "hudong_1"]:
                h = hashlib.md5(("theme_%s_%s" % (m.group(1), f)).encode()).digest()
                z.writestr(f + ".png", png((64 + h[0] // 2, 64 + h[1] // 2, 64 + h[2] // 2)))
        return buf.getvalue()

    def r_activities(self, req):
        """The activity centre: articles of the data marked as activities, with their period and sign-ups."""
        uid = self.me(req) or req.session["account_id"]
        t = now_ms()
        out = []
        for a in self.articles(lambda a: a.get("activity")):
            act = a["activity"]
            st, en = to_ms(act.get("start")), to_ms(act.get("end"))
            n = len(self.rel("reservations", b=a["id"]))
            out.append({"id": a["id"], "list_title": a.get("doc_title"), "list_pics": a.get("list_pics", []), "url": self.url(a.get("doc_type", 2), a["id"]),
                        "activity_start": st, "activity_end": en, "activity_status": 0 if t < st else 1 if t < en else 2,
                        "activity_register_count_general": general(n), "reserved": bool(self.rel("reservations", a=uid, b=a["id"])),
                        "sort_number": st, "sort_number_double": float(st), "activity_friend_imgs": []})
        items, more = page(out, req.p.get("start"), 20)
        return {"list": items, "has_more": more, "king_kong_list": self.db.settings().get("king_kong", [])}
    r_activities.paths = ["/api/activity/list"]

    def r_live_posts(self, req):
        """A live article's posts (newest first, pinned ones on top)."""
        art = self.db.get("articles", req.p.get("id"))
        if not art:
            raise ApiError(10011, "稿件不存在或已删除")
        posts = [dict(p, created_at=to_ms(p.get("at")), sort_number=to_ms(p.get("at")), created_at_general=p.get("at"))
                 for p in art.get("live_posts", [])]
        posts.sort(key=lambda p: (not p.get("stick_top"), -p["sort_number"]))
        items, more = page(posts, req.p.get("start"), 20)
        return {"list": items, "has_more": more}
    r_live_posts.paths = ["/api/native_live/realtime_list"]

    def r_slow_live(self, req):
        uid = self.me(req) or req.session["account_id"]
        arts = [self.article_out(a, uid) for a in self.articles(lambda a: a.get("doc_type") == 8 and a.get("slow_live"))]
        items, more = page(arts, req.p.get("start"), 20)
        cities = sorted({a.get("slow_live") for a in self.db.all("articles") if a.get("slow_live")})
        return {"banner": self.image("slow_live_banner"), "map": self.image("slow_live_map"),
                "city_list": [{"name": c, "code": c, "element": None} for c in cities], "article_list": items, "has_more": more}
    r_slow_live.paths = ["/api/native_live/slow_list"]

    def r_report_home(self, req):
        uid = self.me(req) or req.session["account_id"]
        reports = [self.article_out(a, uid) for a in self.articles(lambda a: a.get("report"))]
        # the zones: reports by biz_type (1 government, 2 help, 3 experts) and people by reporter_type (1 reporters,
        # 2 experts, 3 alliance members), a few of each
        zone = lambda bt: [self.report_out(r, uid) for r in self.reports(lambda r: r.get("biz_type") == bt)][:3]
        people = lambda t: [self.reporter_info(a, uid) for a in self.reporters() if a.get("reporter_type", 1) == t]
        return {"focus_list": reports[:3], "article_list": reports, "report_header": self.r_report_notice(req),
                "report_government": {"report_list": zone(1)},
                "report_help": {"report_list": zone(2), "user_list": people(1)[:5], "user_has_more": len(people(1)) > 5},
                "report_expert": {"report_list": zone(3), "user_list": people(2)[:5], "user_has_more": len(people(2)) > 5},
                "report_alliance": {"user_list": people(3)[:5], "user_has_more": len(people(3)) > 5, "alliance_list": []}}
    r_report_home.paths = ["/api/report/home_list"]

    def r_report_notice(self, req):
        # the AI button over the page: its picture and the AI chat it opens
        return {"cycle_time": 5, "gpt_windows": {"image_url": self.image("report_gpt"), "link_url": "https://m.news.example/native/native_chat_gpt"}}
    r_report_notice.paths = ["/api/report/report_notice"]

    def r_report_top(self, req):
        uid = self.me(req) or req.session["account_id"]
        arts = sorted((self.article_out(a, uid) for a in self.articles(lambda a: a.get("report"))), key=lambda a: -a["read_total"])
        focus = [{"title": a["list_title"], "pic_url": a["list_pics"][0], "url": a["url"]} for a in arts if a.get("list_pics")]
        return {"round_carousel": len(focus) > 1, "focus": focus, "article_list": arts[:5], "article_more_url": self.base_url + "/report"}
    r_report_top.paths = ["/api/report/online_list"]

    def r_district(self, req):
        """District accounts: the settings' column classes; each class lists its topics, followed ones feed the articles.
        A list without a class id is the 我的关注 tab: the topics the viewer follows. follow_studio is what the list's mark reads."""
        uid = self.me(req) or req.session["account_id"]
        classes = self.db.settings().get("column_classes", [])
        if req.path.endswith("cloumns_all_list"):
            kid = req.p.get("id")
            c = next((c for c in classes if str(c.get("id")) == str(kid)), {}) if kid else {}
            mine = (lambda t: str(t.get("class_id")) == str(kid)) if kid else (lambda t: self.has_rel("favorites", uid, t["id"], "topic"))
            ts = [dict(o, follow_studio=o["followed"]) for o in (self.topic_out(t, uid) for t in self.db.all("topics") if mine(t))]
            return {"class_id": str(c.get("id", "")), "class_name": c.get("name"), "list": ts}
        followed = [t["id"] for t in self.db.all("topics") if self.has_rel("favorites", uid, t["id"], "topic")]
        arts = [self.article_out(a, uid) for a in self.articles(lambda a: set(a.get("topic_ids", [])) & set(followed))]
        items, more = page(arts, req.p.get("start"), 20)
        return {"class_list": [{"id": c.get("id"), "name": c.get("name"), "code": str(c.get("id")), "nav_parameter": str(c.get("id"))} for c in classes],
                "article_list": items, "has_more": more, "has_followed": bool(followed)}
    r_district.paths = ["/api/topic_label/cloumns_all_list", "/api/topic_label/cloumns_class_list", "/api/topic_label/followed_article_list"]

    def r_second_floor(self, req):
        return {"activity_list": self.r_activities(req)["list"][:4],
                "web_link_list": [s for s in self.db.all("services")][:8], "zlb_page_name": "服务"}
    r_second_floor.paths = ["/api/article/second_floor_list"]

    def r_nav_child(self, req):
        ch = self.channel(req.p.get("id") or req.p.get("channel_id"))
        if not ch:
            raise ApiError(10404, "频道不存在")
        return {"nav_info": dict(self.nav_item(ch), show_name=ch.get("name"), enabled=True)}
    r_nav_child.paths = ["/api/app_nav/get_nav_child_by_id"]

    # ================================================================ /api/ : services not rebuilt here
    def r_unavailable(self, req):
        """Identity checks (face verify), alipay binding, the score mall's login, the government
        service account, the IM SDK's user signature and the speech token are outside services: refused."""
        raise ApiError(50300, "该服务在此不可用")
    r_unavailable.paths = ["/api/account/face_verify", "/api/account/face_verify_query", "/api/face_verify/auth_info",
                           "/api/face_verify/auth_url", "/api/face_verify/bind_alipay", "/api/face_verify/face_verify",
                           "/api/face_verify/face_verify_query", "/api/duiba/score_mall_login", "/api/voice/token",
                           "/api/service/zlb_info", "/api/account/im_user_sig"]

    # ================================================================ /api/ : home channel, video lists, topics for H5, own works
    def r_nav_type(self, req):
        """The user's default home channel type; /api/app_nav/list hands it back."""
        if not req.p.get("type"):
            raise ApiError(50001, "缺少频道类型")
        self.db.put("nav_types", {"id": self.me(req) or req.session["account_id"], "type": req.p["type"]})
    r_nav_type.paths = ["/api/account_channel_preference/update_type"]

    def r_org_videos(self, req):
        """Short videos of certified (organisation) accounts."""
        orgs = {a["id"] for a in self.db.all("accounts") if a.get("cert_type")}
        d = self.article_list(req, lambda a: a.get("doc_type") in (9, 10) and a.get("account_id") in orgs)
        d.update(article_count=len(d["article_list"]), time_stamp=now_ms(), request_id=secrets.token_hex(8),
                 ignore_track_ids=[], collection_list=[])
        return d
    r_org_videos.paths = ["/api/article/org_slide_list"]

    def r_subject_group(self, req):
        """One group of a subject (group_id as /api/article/subject_groups names it: <subject id>_<index>)."""
        sid, _, i = str(req.p.get("group_id") or "").rpartition("_")
        art = self.db.get("articles", req.p.get("id") or sid)
        groups = (art or {}).get("groups", [])
        if not art or not i.isdigit() or int(i) >= len(groups):
            raise ApiError(10011, "专题分组不存在")
        ids = [str(x) for x in groups[int(i)].get("article_ids", [])]
        uid = self.me(req) or req.session["account_id"]
        arts = [self.article_out(a, uid) for a in map(lambda x: self.db.get("articles", x), ids) if a and a.get("status", 1) == 1]
        items, more = page(arts, req.p.get("start"), 20)
        return {"article_list": items, "has_more": more}
    r_subject_group.paths = ["/api/article/subject_group_list"]

    def r_topics_h5(self, req):
        uid = self.me(req) or req.session["account_id"]
        out = []
        for t in self.db.all("topics"):
            t = self.topic_out(t, uid)
            out.append({"code": t["id"], "title": t.get("name"), "topic_name": t.get("name"), "description": t.get("description", ""),
                        "url": t["url"], "json": json.dumps(absolute(t, self.base_url), ensure_ascii=False)})
        return {"list": out}
    r_topics_h5.paths = ["/api/community/topic/extend"]

    def r_own_list(self, req):
        uid = self.need_login(req)
        arts = [self.article_out(a, uid) for a in self.articles(lambda a: a.get("account_id") == uid)]
        return {"list": arts, "has_more": False}
    r_own_list.paths = ["/api/ugc/article/own_list"]

    def r_share_card(self, req):
        aid = req.p.get("account_id") or self.me(req)
        if not self.db.get("accounts", aid):
            raise ApiError(10012, "用户不存在")
        u = self.user_info(aid, self.me(req))
        a = self.account_out(self.db.get("accounts", aid))
        u["shared"] = True
        u["template"] = ("<!DOCTYPE html><html><head><meta charset='utf-8'></head><body><img src='%s' width='64'><h2>%s</h2>"
                         "<p>%s</p><p>关注 %s · 粉丝 %s · 作品 %s</p></body></html>") % (
            self.base_url + a["image_url"] if a["image_url"].startswith("/") else a["image_url"], a["nick_name"],
            a.get("information", ""), a["follow_count_general"], a["fans_count_general"], a["works_count_general"])
        return u
    r_share_card.paths = ["/api/share_card/user_page_v2"]

    def r_polyphonic(self, req):
        """Pattern -> replacement pairs that the paper reader applies before reading aloud."""
        return {"polyphonic_words": self.db.settings().get("polyphonic_words", {})}
    r_polyphonic.paths = ["/api/resource/polyphonic_words"]

    def r_comment_appeal(self, req):
        """An appeal against a removed comment of one's own; one per comment."""
        uid = self.need_login(req)
        c = next((c for c in self.comments_all() if str(c.get("id")) == str(req.p.get("id"))), None)
        if not c or c.get("account_id") != uid:
            raise ApiError(10013, "评论不存在")
        if not str(req.p.get("content") or "").strip():
            raise ApiError(50001, "请填写申诉理由")
        if self.db.get("comment_appeals", c["id"]):
            raise ApiError(10020, "已提交过申诉")
        self.db.put("comment_appeals", {"id": c["id"], "account_id": uid, "content": req.p["content"], "at": now_ms()})
    r_comment_appeal.paths = ["/api/comment/appeal"]

    # ================================================================ /api/ : creative achievements, account migration
    def r_achievement(self, req):
        """The highest works-count achievement of the settings reached and not yet shown; update_show marks it shown."""
        uid = self.need_login(req)
        if req.path.endswith("update_show"):
            if not req.p.get("id"):
                raise ApiError(50001, "缺少成就")
            self.set_rel("achievements_shown", uid, req.p["id"], True)
            return None
        works = len([a for a in self.db.all("articles") if a.get("account_id") == uid])
        done = [a for a in self.db.settings().get("achievements", []) if works >= a["number"]]
        if not done or self.has_rel("achievements_shown", uid, done[-1]["id"]):
            return {"detail": None}
        acc = self.account_out(self.db.get("accounts", uid) or {"id": uid})
        return {"detail": dict(done[-1], account=acc, achieve_date=time.strftime("%Y-%m-%d"),
                               popup_pic=self.image("achievement_%s" % done[-1]["id"]), show_pic=self.image("achievement_%s" % done[-1]["id"]))}
    r_achievement.paths = ["/api/create/achievement/show", "/api/create/achievement/update_show"]

    def r_migrate(self, req):
        """Categories of content that can be moved in from linked accounts; status 1 once moved."""
        uid = self.need_login(req)
        cats = self.db.settings().get("migrate_categories", [])
        if req.path.endswith("submit"):
            picked = [c for c in str(req.p.get("category") or "").split(",") if c]  # one or more, comma-separated
            if not picked or not set(picked) <= {x["category"] for x in cats}:
                raise ApiError(50001, "迁移类别不存在")
            if any(self.has_rel("migrations", uid, c) for c in picked):
                raise ApiError(10020, "已迁移")
            for c in picked:
                self.set_rel("migrations", uid, c, True)
            return None
        return {"migrate_list": [dict(c, status=1 if self.has_rel("migrations", uid, c["category"]) else 0, selected=False) for c in cats]}
    r_migrate.paths = ["/api/migrate/info", "/api/migrate/submit"]

    # ================================================================ /api/ : campaign tasks and cards, red packets, study room
    def r_nh_finish(self, req):
        """A finished campaign task (once each) earns a card, which may be given to a friend."""
        uid = self.need_login(req)
        tid, act = req.p.get("task_id"), req.p.get("activity_id") or ""
        if not tid:
            raise ApiError(50001, "缺少任务")
        if self.has_rel("nh_tasks", uid, tid, act):
            raise ApiError(10020, "任务已完成")
        self.set_rel("nh_tasks", uid, tid, True, act)
        self.db.put("nh_cards", {"id": self.db.new_id("nh_cards"), "owner": uid, "task_id": tid, "activity_id": act, "at": now_ms()})
    r_nh_finish.paths = ["/api/nhActivity/finishTask"]

    def r_nh_send(self, req):
        uid = self.need_login(req)
        card, to = self.db.get("nh_cards", req.p.get("card_id")), req.p.get("account_id")
        if not card or card["owner"] != uid:
            raise ApiError(10013, "卡片不存在")
        if not self.db.get("accounts", to) or to == uid:
            raise ApiError(10012, "好友不存在")
        self.db.put("nh_cards", dict(card, owner=to, from_id=uid, at=now_ms()))
    r_nh_send.paths = ["/api/nhActivity/sendCard"]

    def r_video_packet(self, req):
        """A read or watched article whose data turns the reward on (read_reward_switch; once each) opens the
        day's red packet while some are left."""
        uid = self.need_login(req)
        art = self.db.get("articles", req.p.get("article_id"))
        if not art or art.get("doc_type", 2) not in (2, 4, 9, 10, 12) or not art.get("read_reward_switch"):
            raise ApiError(10011, "该内容没有红包")
        rule = self.db.settings().get("video_red_packet", {})
        day = time.strftime("%Y-%m-%d")
        done = [r for r in self.rel("video_packets", a=uid) if r.get("day") == day]
        if self.has_rel("video_packets", uid, art["id"]) or len(done) >= rule.get("daily", 0):
            raise ApiError(10020, "今日红包已领完或本视频已领取")
        self.set_rel("video_packets", uid, art["id"], True, day=day)
        return {"leftCount": rule.get("daily", 0) - len(done) - 1, "url": rule.get("url", "")}
    r_video_packet.paths = ["/api/red_packet/finish_video_task"]

    def r_audio_packet(self, req):
        """The day's listening red packets (the settings' audio_red_packet): over_audio_task, a packet's listening is done;
        finish_audio_task then opens it (once a day)."""
        uid = self.need_login(req)
        pid, day = req.p.get("redpacket_id"), time.strftime("%Y-%m-%d")
        packets = self.db.settings().get("audio_red_packet", {}).get("packets", [])
        p = next((x for x in packets if x["id"] == pid), None)
        if not p:
            raise ApiError(10013, "红包不存在")
        if req.path.endswith("over_audio_task"):
            self.set_rel("audio_packets", uid, pid, True, "listened " + day)
            return None
        if not self.has_rel("audio_packets", uid, pid, "listened " + day):
            raise ApiError(10021, "收听未完成")
        if self.has_rel("audio_packets", uid, pid, "opened " + day):
            raise ApiError(10020, "红包已领取")
        self.set_rel("audio_packets", uid, pid, True, "opened " + day)
        opened = {r["b"] for r in self.rel("audio_packets", a=uid, kind="opened " + day)}
        return {"leftCount": len([x for x in packets if x["id"] not in opened]), "url": p.get("scheme", "")}
    r_audio_packet.paths = ["/api/red_packet/over_audio_task", "/api/red_packet/finish_audio_task"]

    def r_packet_link(self, req):
        """A red-packet link handed in: the settings' packet whose link (or id=) it is, received once."""
        uid = self.need_login(req)
        url = str(req.p.get("url") or "")
        q = urllib.parse.parse_qs(urllib.parse.urlsplit(url).query).get("id", [""])[-1]
        p = next((x for x in self.db.settings().get("red_packets", []) if url and (x.get("scheme") == url or x["id"] == q)), None)
        if not p:
            raise ApiError(10013, "红包不存在")
        if self.has_rel("packets", uid, p["id"]):
            raise ApiError(10020, "红包已领取")
        self.set_rel("packets", uid, p["id"], True)
        return {"red_packet": {"id": p["id"], "url": p.get("scheme", "")}}
    r_packet_link.paths = ["/api/red_packet/red_packet_task"]

    def r_study_up(self, req):
        """Study-room time: the durations handed in for a task add up."""
        uid = self.me(req) or req.session["account_id"]
        if not req.p.get("task_id") or num(req.p.get("duration"), -1) < 0:
            raise ApiError(50001, "参数错误")
        rid = "%s|%s" % (uid, req.p["task_id"])
        r = self.db.get("study_time", rid) or {"id": rid, "account_id": uid, "task_id": req.p["task_id"], "duration": 0}
        self.db.put("study_time", dict(r, duration=r["duration"] + num(req.p["duration"]), at=now_ms()))
    r_study_up.paths = ["/api/red_packet/self_study_up"]

    # ================================================================ /api/ : encouragement cards (boosting one's own works)
    def encourage_cards(self, uid):
        """Each user holds the settings' cards; a card in use boosts one article until its target of reads or its expiry."""
        out, t = [], now_ms()
        for c in self.db.settings().get("encourage_cards", []):
            rid = "%s|%s" % (uid, c["card_id"])
            st = self.db.get("encourage_use", rid) or {}
            exp = to_ms(c.get("expired_at"))
            card = dict(c, id=num(c["card_id"]), sort_number=num(c["card_id"]), status=0, end_status=0, read_number=0,
                        show_number=0, use_at=0, expired_at_line=time.strftime("%Y-%m-%d", time.localtime(exp / 1000)) if exp else "")
            card.pop("expired_at", None)
            if st:
                art = self.db.get("articles", st["article_id"])
                reads = self.count("read", st["article_id"], 0) - st["reads0"] if art else 0
                card.update(status=1, use_at=st["at"], uuid=st["article_id"], read_number=reads, show_number=reads,
                            end_status=7 if not art or art.get("status", 1) != 1 else st.get("end_status", 0))
                if art:
                    card.update(list_title=art.get("doc_title"), list_pics=art.get("list_pics", []), url=self.url(art.get("doc_type", 2), art["id"]),
                                doc_type=art.get("doc_type", 2))
                if card["end_status"] == 0 and reads >= c.get("target_number", 0):
                    card["end_status"] = 1
            elif exp and exp < t:
                card["status"] = -2
            out.append(card)
        return out

    def r_encourage_list(self, req):
        uid = self.need_login(req)
        cards = self.encourage_cards(uid)
        if truthy(req.p.get("unused")):
            cards = [c for c in cards if c["status"] == 0]
        items, more = page(cards, req.p.get("start"), 20)
        return {"list": items, "has_more": more}
    r_encourage_list.paths = ["/api/ugc/encourage/card/list"]

    def encourage_card(self, req):
        uid = self.need_login(req)
        c = next((c for c in self.encourage_cards(uid) if str(c["id"]) == str(req.p.get("id"))), None)
        if not c:
            raise ApiError(10013, "卡片不存在")
        return uid, c

    def r_encourage_detail(self, req):
        return {"detail": self.encourage_card(req)[1]}
    r_encourage_detail.paths = ["/api/ugc/encourage/card/detail"]

    def r_encourage_use(self, req):
        uid, c = self.encourage_card(req)
        art = self.db.get("articles", req.p.get("article_id"))
        if c["status"] != 0:
            raise ApiError(10020, "卡片已使用或已过期")
        if not art or art.get("account_id") != uid:
            raise ApiError(10011, "只能用于自己的作品")
        self.db.put("encourage_use", {"id": "%s|%s" % (uid, c["id"]), "article_id": art["id"], "at": now_ms(),
                                      "reads0": self.count("read", art["id"], 0)})
    r_encourage_use.paths = ["/api/ugc/encourage/card/use"]

    def r_encourage_stop(self, req):
        uid, c = self.encourage_card(req)
        if c["status"] != 1 or c["end_status"] != 0:
            raise ApiError(10020, "卡片未在助推中")
        rid = "%s|%s" % (uid, c["id"])
        self.db.put("encourage_use", dict(self.db.get("encourage_use", rid), end_status=2))
    r_encourage_stop.paths = ["/api/ugc/encourage/card/stop"]

    # ================================================================ dispatch
    def handle(self, req):
        fn = self.routes.get(req.path)
        if req.path.startswith("/api/") and req.path != "/api/account/init":
            req.session = self.session(req)
            if not req.session:
                raise ApiError(50101, "会话已失效，请重试")
        if not fn:
            raise ApiError(40400, "接口未实现: " + req.path)
        return fn(req)


# ---------------------------------------------------------------- HTTP
class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    app = None

    def log_message(self, fmt, *a):
        log("%s %s" % (self.headers.get("Host", "-") if hasattr(self, "headers") else "-", fmt % a))

    def send(self, status, body, ctype="application/json; charset=utf-8"):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def params(self):
        u = urllib.parse.urlsplit(self.path)
        p = {k: v[-1] for k, v in urllib.parse.parse_qs(u.query, keep_blank_values=True).items()}
        files = {}
        n = num(self.headers.get("Content-Length"))
        body = self.rfile.read(n) if n else b""
        ctype = self.headers.get("Content-Type", "")
        if body and "json" in ctype:
            try:
                j = json.loads(body)
                p.update({k: v if isinstance(v, str) else json.dumps(v, ensure_ascii=False) for k, v in j.items()}
                         if isinstance(j, dict) else {})
            except ValueError:
                pass
        elif body and "multipart/" in ctype:
            msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
                b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
            for part in msg.iter_parts():
                name = part.get_param("name", header="content-disposition")
                data = part.get_payload(decode=True) or b""
                if part.get_filename():
                    files[name] = (part.get_filename(), data)
                else:
                    p[name] = data.decode("utf-8", "replace")
        elif body and "x-www-form-urlencoded" in ctype or (body and not ctype):
            p.update({k: v[-1] for k, v in urllib.parse.parse_qs(body.decode("utf-8", "replace"), keep_blank_values=True).items()})
        self.body = body
        return u.path.rstrip("/") or "/", p, files

    def handle_any(self):
        if show.serves(self):
            return show.handle(self, png)
        path, self.p, self.files = self.params()
        if self.headers.get("Host", "").split(":")[0] == OSS_HOST:
            return self.oss(path)
        if path.startswith("/images/"):
            name = os.path.splitext(path[8:])[0]
            h = hashlib.md5(name.encode()).digest()
            return self.send(200, png((64 + h[0] // 2, 64 + h[1] // 2, 64 + h[2] // 2)), "image/png")
        if path.startswith("/files/"):
            fp = os.path.join(self.app.uploads, os.path.basename(path))
            if not os.path.exists(fp):
                fp = os.path.join(self.app.db.data, "files", os.path.basename(path))
            if os.path.exists(fp):
                return self.send(200, open(fp, "rb").read(), mimetypes.guess_type(fp)[0] or "application/octet-stream")
            return self.send(404, b"not found", "text/plain")
        if path.startswith("/themes/"):
            z = self.app.theme_zip(path[8:])
            return self.send(200, z, "application/zip") if z else self.send(404, b"not found", "text/plain")
        if path == "/upload":
            return self.direct_upload()
        if not path.startswith(("/api/", "/web/", "/openApi/")):
            return self.page(path)
        req = Req(path, self.p, self.files, self.headers)
        try:
            with LOCK:
                data = self.app.handle(req)
            if path in self.app.streams:
                body = "".join("data: %s\n\n" % json.dumps(absolute(e, self.app.base_url), ensure_ascii=False) for e in data)
                return self.send(200, body.encode(), "text/event-stream; charset=utf-8")
            out = {"code": 0, "message": "success", "data": {} if data is None else None if data is NULL else absolute(data, self.app.base_url)}
        except ApiError as e:
            out = {"code": e.code, "message": e.message, "data": None}
        except Exception as e:  # a fault of the stand-in itself shows as an error envelope
            log("error", path, repr(e))
            out = {"code": 50000, "message": "服务器错误: %r" % e, "data": None}
        self.send(200, json.dumps(out, ensure_ascii=False).encode())

    def direct_upload(self):
        """The upload URL handed out by /api/image/uploadToken (form fields key, token, file)."""
        req = Req("/upload", self.p, self.files, self.headers)
        req.session = {}
        try:
            with LOCK:
                out = dict(self.app.direct_upload(req, self.body), code=0)
        except ApiError as e:
            out = {"code": e.code, "error": e.message}
        self.send(200, json.dumps(out, ensure_ascii=False).encode())

    def oss(self, path):
        """The video storage at the sts endpoint of /api/video/uploadToken, in the OSS API as the OSS SDK sends it
        (the endpoint is no OSS host, so the bucket is not in the URL): PUT the object whole, or in parts: POST ?uploads
        (initiate), PUT ?partNumber&uploadId, GET ?uploadId (the parts so far, on a resumed upload), POST ?uploadId
        (complete: the parts in the order the body lists). The finished file is the token's upload (/api/video/complete)."""
        q = {k: v[-1] for k, v in urllib.parse.parse_qs(urllib.parse.urlsplit(self.path).query, keep_blank_values=True).items()}
        key, upload_id = urllib.parse.unquote(path[1:]), q.get("uploadId")
        with LOCK:
            up = next((u for u in self.app.db.all("uploads") if u.get("pending") and u.get("sts_key") == key), None)
        if not up or up["token"] != self.headers.get("x-oss-security-token") or up["expires"] < now_ms():
            return self.oss_answer(403, "<Error><Code>AccessDenied</Code><Message>upload token invalid</Message></Error>")
        parts = os.path.join(self.app.uploads, "parts", up["id"])
        log("oss %s %s (upload %s)" % (self.command, self.path, up["id"]))
        if self.command == "POST" and "uploads" in q:
            upload_id = secrets.token_hex(16)
            with LOCK:
                self.app.db.put("uploads", dict(up, upload_id=upload_id))
            os.makedirs(parts, exist_ok=True)
            return self.oss_answer(200, "<InitiateMultipartUploadResult><Bucket>video</Bucket><Key>%s</Key><UploadId>%s</UploadId>"
                                        "</InitiateMultipartUploadResult>" % (key, upload_id))
        if upload_id is not None and upload_id != up.get("upload_id"):
            return self.oss_answer(404, "<Error><Code>NoSuchUpload</Code><Message>no such upload</Message></Error>")
        if upload_id and self.command == "PUT":
            with open(os.path.join(parts, str(num(q.get("partNumber")))), "wb") as f:
                f.write(self.body)
            return self.oss_answer(200, "", {"ETag": '"%s"' % hashlib.md5(self.body).hexdigest().upper()})
        if upload_id and self.command == "GET":
            got = sorted(int(n) for n in os.listdir(parts))
            body = "".join("<Part><PartNumber>%d</PartNumber><ETag>\"%s\"</ETag><Size>%d</Size></Part>" % (
                n, hashlib.md5(open(os.path.join(parts, str(n)), "rb").read()).hexdigest().upper(),
                os.path.getsize(os.path.join(parts, str(n)))) for n in got)
            return self.oss_answer(200, "<ListPartsResult><Bucket>video</Bucket><Key>%s</Key><UploadId>%s</UploadId>"
                                        "<IsTruncated>false</IsTruncated>%s</ListPartsResult>" % (key, upload_id, body))
        if upload_id and self.command == "POST":
            data = b"".join(open(os.path.join(parts, n), "rb").read()
                            for n in re.findall(r"<PartNumber>\s*(\d+)\s*</PartNumber>", self.body.decode("utf-8", "replace")))
        elif self.command == "PUT":
            data = self.body
        else:
            return self.oss_answer(405, "<Error><Code>MethodNotAllowed</Code><Message>not served</Message></Error>")
        etag = '"%s"' % hashlib.md5(data).hexdigest().upper()
        with LOCK:
            up = self.app.save_upload(Req(path, {}, {}, self.headers), key, data, "video", up)
        log("oss upload %s: %s, %d bytes" % (up["id"], up["url"], len(data)))
        if upload_id:
            for n in os.listdir(parts):
                os.remove(os.path.join(parts, n))
            os.rmdir(parts)
            return self.oss_answer(200, "<CompleteMultipartUploadResult><Location>%s</Location><Bucket>video</Bucket><Key>%s</Key>"
                                        "<ETag>%s</ETag></CompleteMultipartUploadResult>" % (self.app.base_url + up["url"], key, etag))
        return self.oss_answer(200, "", {"ETag": etag})

    def oss_answer(self, status, xml, headers={}):
        body = ('<?xml version="1.0" encoding="UTF-8"?>\n' + xml).encode() if xml else b""
        self.send_response(status)
        for k, v in dict(headers, **{"Content-Type": "application/xml", "Content-Length": str(len(body)),
                                     "x-oss-request-id": secrets.token_hex(12)}).items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(body)

    def page(self, path):
        """The H5/data host: an article's page (its url from the "urls" templates) as plain HTML,
        and the AI chat page."""
        if path == "/chat-gpt":
            return self.send(200, CHAT_PAGE.encode(), "text/html; charset=utf-8")
        art = self.app.db.get("articles", self.p.get("id"))
        if not art:
            return self.send(404, "<html><body><p>页面不存在</p></body></html>".encode(), "text/html; charset=utf-8")
        body = art.get("content") or ""
        if "<" not in body:
            body = "".join("<p>%s</p>" % line for line in body.split("\n") if line)
        html = "<!DOCTYPE html><html><head><meta charset='utf-8'><title>%s</title></head><body><h1>%s</h1>%s</body></html>" % (
            art.get("doc_title", ""), art.get("doc_title", ""), body)
        self.send(200, html.encode(), "text/html; charset=utf-8")

    do_GET = do_POST = do_PUT = do_HEAD = handle_any


# The AI assistant's chat page (settings gpt_common_url): it talks to the app only through the JS
# bridge: aiGptInit / aiGptGetHistory with a callback name, and the app pushes each message (a
# question, or the whole answer so far) through aiGptSendMessage.
CHAT_PAGE = """<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
<style>body{margin:0;padding:8px;font:15px sans-serif}.m{margin:6px 0;padding:8px 10px;border-radius:8px;
max-width:80%;white-space:pre-wrap;width:fit-content}.q{background:#2f6fdf;color:#fff;margin-left:auto}
.a{background:#fff;color:#222;border:1px solid #ddd}</style></head><body><div id="list"></div><script>
function call(m, a, cb) { var b = window.ZBJTJSBridge; if (b) { if (cb) b.invoke(m, a, cb); else b.invoke(m, a); } }
function show(msg) {
  var el = document.getElementById("m" + msg.message_id);
  if (!el) { el = document.createElement("div"); el.id = "m" + msg.message_id; document.getElementById("list").appendChild(el); }
  el.className = "m " + (msg.message_type == 0 ? "q" : "a");
  el.textContent = msg.content || msg.ths_text_answer || "";
  aiGptScrollBottom();
}
function aiGptSendMessage(s) { show(JSON.parse(s)); }
function aiGptCleanMessage() { document.getElementById("list").innerHTML = ""; }
function aiGptScrollBottom() { window.scrollTo(0, document.body.scrollHeight); }
function onInit(s) {
  var d = JSON.parse(s).data || {}, tip = d.config && d.config.tip;
  if (tip && tip.welcome_str) show({message_id: 0, message_type: 1, content: tip.welcome_str});
  if (d.has_more) call("aiGptGetHistory", JSON.stringify({size: 10}), "onHistory");
}
function onHistory(s) { ((JSON.parse(s).data || {}).message_list || []).forEach(show); }
call("aiGptInit", "{}", "onInit");
</script></body></html>"""


# A web share card (card_list type 1, CardShareActivity): the app hands the page its article through
# the JS bridge's getNewsDetail.
CARD_PAGE = """<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"></head>
<body style="margin:0;padding:16px;font:15px sans-serif;background:#fff"><img id="p" style="width:100%"><h3 id="t"></h3><p id="s"></p>
<script>function onDetail(s) { var d = JSON.parse(s).data || {}, p = (d.list_pics || [])[0];
  document.getElementById("t").textContent = d.doc_title || ""; document.getElementById("s").textContent = d.summary || "";
  if (p) document.getElementById("p").src = p; }
var b = window.ZBJTJSBridge; if (b) b.invoke("getNewsDetail", "{}", "onDetail");
</script></body></html>"""


class TlsServer(ThreadingHTTPServer):
    daemon_threads = True

    def finish_request(self, request, client_address):
        """The TLS handshake runs in the request's own thread."""
        try:
            request = self.ctx.wrap_socket(request, server_side=True)
        except (ssl.SSLError, OSError) as e:
            return log("TLS handshake failed:", e)
        super().finish_request(request, client_address)


class Req:
    def __init__(self, path, p, files, headers):
        self.path, self.p, self.files, self.headers, self.session = path, p, files, headers, None


def main():
    ap = argparse.ArgumentParser(description=__doc__.split("\n")[0])
    ap.add_argument("--port", type=int, default=443)
    ap.add_argument("--data", default=os.path.join(HERE, "data"))
    ap.add_argument("--run", default=os.path.join(HERE, "run"))
    a = ap.parse_args()
    cert, key = make_tls(a.run)
    base = "https://api.news.example" + ("" if a.port == 443 else ":%d" % a.port)
    Handler.app = App(Store(a.data, os.path.join(a.run, "state")), base, os.path.join(a.run, "uploads"))
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(cert, key)
    srv = TlsServer(("127.0.0.1", a.port), Handler)
    srv.ctx = ctx
    show.serve_http(Handler, log)
    log("serving https://127.0.0.1:%d for %s; data %s; run %s" % (a.port, ", ".join(HOSTS), a.data, a.run))
    srv.serve_forever()


if __name__ == "__main__":
    main()
