"""The live and spot module's servers (com.zenbefen), for the stand-in server (server.py).

show.example stands in for the live-show server (ModXingXiuApi: http://show.example/anchorapi|clientapi/<app
key>/..., any key) and for the spot and moments addresses of src/main/assets/zenbefen/configure.json
(/spot/<action>, /moments/comment); cdn.example serves the module's images and uploaded files, upload.cdn.example
takes the cover uploads (a form post: token, key, file). Content comes from data/show/*.json; what requests write
is kept in run/state/show/. The module parses bare JSON, not the app's {code, message, data} envelope: the
live-show server answers an object or an array, and a refusal with an HTTP 4xx status and {error_code,
error_message}; the spot and moments addresses answer an object or an array, and a refusal with {ErrorCode,
ErrorText}. The live-show calls carry no user token: a write there is the show user's who signed in last
(m2o_login: the host app's user, an account of server.py and its session's access token, as the show user
whose username is that account id), and a visitor's (im_token of user 0) sign-in leaves no one signed in.
The spot and moments calls carry the host user's access_token: a write there is that user's show user (made
on first use), or a visitor's without one.
"""
import json, os, re, secrets, sys, threading, time
from http.server import ThreadingHTTPServer

HOSTS = ["show.example", "cdn.example", "upload.cdn.example"]
LOCK = threading.RLock()
BASE = "http://show.example"
CDN = "http://cdn.example/"
PUSH_URL = "rtmp://push.show.vendor.example:1935/live/"  # the vendor's stream hosts (SpotTencentLiveEngine)
PLAY_URL = "rtmp://rtmp.show.vendor.example/live/"


class Refused(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


def serves(handler):
    return handler.headers.get("Host", "").split(":")[0] in HOSTS


def serve_http(handler_class, log):
    """The module's addresses are plain http: port 80 answers them (and any other host name) too."""
    try:
        srv = ThreadingHTTPServer(("127.0.0.1", 80), handler_class)
    except OSError as e:
        return log("no http on port 80 (show.example):", e)
    srv.daemon_threads = True
    threading.Thread(target=srv.serve_forever, daemon=True).start()
    log("serving http://127.0.0.1:80 for %s" % ", ".join(HOSTS))


def handle(h, png):
    host = h.headers.get("Host", "").split(":")[0]
    path, p, files = h.params()
    if host == "cdn.example":
        fp = os.path.join(h.app.uploads, os.path.basename(path))
        if os.path.isfile(fp):
            return h.send(200, open(fp, "rb").read(), "image/jpeg")
        return h.send(200, png((200, 120 + sum(path.encode()) % 100, 80)), "image/png")
    if host == "upload.cdn.example":
        f = files.get("file")
        if not f or not p.get("token") or not p.get("key"):
            return h.send(400, b'{"error":"token, key and file are needed"}')
        with LOCK:
            if not Show(h.app).db.get("show/upload_tokens", p["token"]):
                return h.send(401, b'{"error":"invalid token"}')
        with open(os.path.join(h.app.uploads, os.path.basename(p["key"])), "wb") as out:
            out.write(f[1])
        return h.send(200, json.dumps({"key": p["key"]}).encode())
    try:
        with LOCK:
            out = Show(h.app, h.command).route(path, p, files)
        h.send(200, json.dumps(out, ensure_ascii=False).encode())
    except Refused as e:
        if path.startswith(("/spot/", "/moments/")):
            body = {"ErrorCode": str(e.status), "ErrorText": e.message}
            return h.send(200, json.dumps(body, ensure_ascii=False).encode())
        h.send(e.status, json.dumps({"error_code": e.status, "error_message": e.message}, ensure_ascii=False).encode())
    except Exception as e:  # a fault of the stand-in itself
        h.log_message("error %s %r", path, e)
        h.send(500, json.dumps({"error_code": 500, "error_message": "服务器错误: %r" % e}, ensure_ascii=False).encode())


def secs(v):
    """Times in data files are "YYYY-MM-DD HH:MM" (or epoch seconds)."""
    if isinstance(v, (int, float)) or (isinstance(v, str) and v.isdigit()):
        return int(v)
    try:
        return int(time.mktime(time.strptime(v, "%Y-%m-%d %H:%M")))
    except (TypeError, ValueError):
        return 0


def iso(v):
    return time.strftime("%Y-%m-%dT%H:%M:%S", time.localtime(secs(v)))


def url(v):
    return CDN + v.lstrip("/") if isinstance(v, str) and v.startswith("/") else v


def num(v, d=0):
    try:
        return int(v)
    except (TypeError, ValueError):
        return d


class Show:
    def __init__(self, app, method="GET"):
        self.db, self.uploads, self.method = app.db, app.uploads, method
        os.makedirs(os.path.join(self.db.state, "show"), exist_ok=True)

    def all(self, name):
        return self.db.all("show/" + name)

    def get(self, name, id):
        return self.db.get("show/" + name, id)

    def put(self, name, item):
        return self.db.put("show/" + name, item)

    def settings(self):
        path = os.path.join(self.db.data, "show", "settings.json")
        return json.load(open(path, encoding="utf-8")) if os.path.exists(path) else {}

    # ---------------------------------------------------------------- who is signed in
    def viewer(self):
        s = self.get("session", "viewer")
        return s.get("user_id") if s else None

    def need_viewer(self):
        v = self.viewer()
        if not v:
            raise Refused(401, "请先登录")
        return v

    def rel(self, name, a=None, b=None):
        return [r for r in self.all(name) if (a is None or r["a"] == str(a)) and (b is None or r["b"] == str(b))]

    def set_rel(self, name, a, b, on):
        rid = "%s|%s" % (a, b)
        if on:
            self.put(name, {"id": rid, "a": str(a), "b": str(b), "at": int(time.time())})
        elif self.get(name, rid):
            self.db.delete("show/" + name, rid)

    # ---------------------------------------------------------------- what answers carry
    def user(self, uid):
        u = self.get("users", uid)
        if not u:
            raise Refused(404, "用户不存在")
        return u

    def user_out(self, u, own=False):
        uid, viewer = str(u["id"]), self.viewer()
        on_air = any(c for c in self.all("contents") if c.get("type") == "live" and str(c.get("user_id")) == uid)
        received = sum(g["value"] for g in self.all("gifts_sent") if g["to"] == uid)
        out = {"id": num(uid), "nick_name": u.get("nick_name", ""), "avatar": url(u.get("avatar", "")),
               "sex": u.get("sex", 0), "sign": u.get("sign", ""), "zhubo_number": u.get("zhubo_number", ""),
               "followers": len(self.rel("follows", b=uid)), "followings": str(len(self.rel("follows", a=uid))),
               "following": bool(viewer and self.get("follows", "%s|%s" % (viewer, uid))),
               "live_status": 0 if on_air else 1, "receive_coin": u.get("receive_coin", 0) + received,
               "present_coin": sum(g["value"] for g in self.all("gifts_sent") if g["from"] == uid),
               "income": u.get("income", "0")}
        if own:
            out.update(username=u.get("username", ""), mobile=u.get("mobile", ""), balance=u.get("balance", 0),
                       im_token=u.get("im_token", ""))
        return out

    def content_out(self, c):
        out = {k: c.get(k) for k in ("id", "type", "title", "room_id", "group_id")}
        out.update(cover=url(c.get("cover", "")), user=self.user_out(self.user(c["user_id"])),
                   create_time=iso(c.get("created_at")),
                   audience_num=str(c.get("audience_num", 0) + len(self.rel("room_members", b=c.get("room_id")))),
                   is_following="1" if self.user_out(self.user(c["user_id"]))["following"] else "0")
        if c.get("type") == "live":
            out["live_url"] = PLAY_URL + str(c.get("room_id"))
        else:
            out["video"] = {"playVideo": url(c.get("video", ""))}
        return out

    def notice_out(self, n):
        viewer, u = self.viewer(), self.user_out(self.user(n["user_id"]))
        return {"id": n["id"], "title": n.get("title", ""), "cover": url(n.get("cover", "")),
                "cover_video": url(n.get("cover_video", "")), "description": n.get("description", ""),
                "time": iso(n.get("time")), "user": u, "is_following": u["following"],
                "reservation": len(self.rel("reservations", b=n["id"])),
                "reserver": bool(viewer and self.get("reservations", "%s|%s" % (viewer, n["id"])))}

    def spot_out(self, s):
        now, start, end = int(time.time()), secs(s.get("start_time")), secs(s.get("end_time"))
        status = 0 if now < start else 1 if now < end else 2
        out = {k: v for k, v in s.items() if k not in ("start_time", "end_time", "indexpic", "streams")}
        out.update(start_time=str(start), end_time=str(end), time_status=status,
                   start_time_show=time.strftime("%m-%d %H:%M", time.localtime(start)),
                   status_text=["预告", "直播中", "回看"][status], indexPic={"url": url(s.get("indexpic", ""))},
                   clickCount=str(self.count("click", s["id"])), thread_id=s.get("thread_id", s["id"]),
                   spot_live_infos=[dict(i, url=PLAY_URL + i["stream"], type="live" if status == 1 else "vod")
                                    for i in s.get("streams", [])])
        return out

    def count(self, kind, id, add=0):
        c = self.get("counters", "%s:%s" % (kind, id)) or {"id": "%s:%s" % (kind, id), "n": 0}
        if add:
            c = self.put("counters", dict(c, n=c["n"] + add))
        return c["n"]

    @staticmethod
    def page(items, p):
        n, size = max(num(p.get("api.page"), 1), 1), num(p.get("api.size"), 20) or 20
        return items[(n - 1) * size:n * size]

    # ---------------------------------------------------------------- dispatch
    def route(self, path, p, files):
        if path.startswith("/spot/"):
            return self.spot(path[6:], p, files)
        if path == "/moments/comment":
            return self.moment_comment(p)
        parts = path.split("/")
        if len(parts) < 4 or parts[1] not in ("anchorapi", "clientapi"):
            raise Refused(404, "no such address: " + path)
        rest = "/".join(parts[3:])
        for pattern, fn in ROUTES:
            m = re.fullmatch(pattern, parts[1] + ":" + rest)
            if m:
                return fn(self, p, *m.groups())
        raise Refused(404, "no such address: " + path)

    # ---------------------------------------------------------------- sign-in
    def m2o_login(self, p):
        name = p.get("username", "")
        if not name or not p.get("access_token"):
            raise Refused(401, "请先登录")
        u = self.host_user(p["access_token"], name)
        if not u:
            raise Refused(401, "登录已失效")
        u = self.put("users", dict(u, nick_name=p.get("nick_name") or u.get("nick_name") or "用户" + name[-4:],
                                   avatar=p.get("avatar") or u.get("avatar", ""),
                                   im_token=u.get("im_token") or secrets.token_hex(8)))
        self.put("session", {"id": "viewer", "user_id": str(u["id"])})
        return self.user_out(u, own=True)

    def host_user(self, token, name=None):
        """The show user (username: the account id) of the host app's user, an account of server.py signed in
        with that access token; made on first use. None when no such session is open."""
        s = next((s for s in self.db.all("sessions") if token and s.get("access_token") == token and not s.get("anonymous")
                  and name in (None, s.get("account_id"))), None)
        if not s:
            return None
        u = next((u for u in self.all("users") if u.get("username") == s["account_id"]), None)
        nick = (self.db.get("accounts", s["account_id"]) or {}).get("nick_name") or "用户" + s["account_id"][-4:]
        return u or self.put("users", {"id": self.db.new_id("show/users"), "username": s["account_id"], "sex": 0,
                                       "balance": 0, "nick_name": nick})

    def im_token(self, p, uid):
        if uid == "0":
            self.put("session", {"id": "viewer", "user_id": None})
            return {"id": "visitor_" + secrets.token_hex(4), "im_token": secrets.token_hex(8)}
        u = self.user(uid)
        if not u.get("im_token"):
            u = self.put("users", dict(u, im_token=secrets.token_hex(8)))
        return {"id": str(u["id"]), "im_token": u["im_token"]}

    # ---------------------------------------------------------------- lists
    def lives(self, p):
        return [self.content_out(c) for c in self.all("contents") if c.get("type") == "live"]

    def records(self, p):
        rs = [c for c in self.all("contents") if c.get("type") == "live_record"]
        return [self.content_out(c) for c in sorted(rs, key=lambda c: -secs(c.get("created_at")))]

    def anchors(self, p):
        return [self.user_out(u) for u in self.all("users") if u.get("live_right")]

    def notices(self, p, uid=None):
        ns = [n for n in self.all("notices") if not uid or str(n["user_id"]) == uid]
        return self.page([self.notice_out(n) for n in sorted(ns, key=lambda n: secs(n.get("time")))], p)

    def anchor_contents(self, p, uid):
        rs = [self.content_out(c) for c in self.all("contents") if str(c.get("user_id")) == uid and c.get("type") == "live_record"]
        return {"count": len(rs), "content_data": self.page(rs, p)}

    def followers(self, p, uid, token=None):
        return self.page([self.user_out(self.user(r["a"])) for r in self.rel("follows", b=uid) if self.get("users", r["a"])], p)

    def followings(self, p, uid, token=None):
        return self.page([self.user_out(self.user(r["b"])) for r in self.rel("follows", a=uid) if self.get("users", r["b"])], p)

    def intimacies(self, p, uid):
        given = {}
        for g in self.all("gifts_sent"):
            if g["to"] == uid:
                given[g["from"]] = given.get(g["from"], 0) + g["value"]
        return self.page([self.user_out(self.user(k)) for k in sorted(given, key=lambda k: -given[k])], p)

    def incomes(self, p, uid):
        """An anchor's gifts received, newest first, each with its sender as user."""
        gs = sorted((g for g in self.all("gifts_sent") if g["to"] == uid), key=lambda g: -g["at"])
        return self.page([self.gift_row(g, g["from"]) for g in gs], p)

    def present_gifts(self, p, uid, token=None):
        month, out = time.strftime("%Y-%m"), {"this_month": [], "earlier": []}
        for g in sorted(self.all("gifts_sent"), key=lambda g: -g["at"]):
            if g["from"] == uid:
                out["this_month" if time.strftime("%Y-%m", time.localtime(g["at"])) == month else "earlier"].append(
                    self.gift_row(g, g["to"]))
        return out

    def gift_row(self, g, who):
        gift = self.gift(g["gift_id"])
        return {"gift_name": gift["name"], "gift_image": url(gift.get("mini_image", "")), "num": g["amount"],
                "value": gift["value"], "create_time": time.strftime("%Y-%m-%d %H:%M", time.localtime(g["at"])),
                "user": self.user_out(self.user(who))}

    def user_data(self, p, uid):
        return self.user_out(self.user(uid), own=uid == self.viewer())

    # ---------------------------------------------------------------- one content
    def content(self, cid):
        c = self.get("contents", cid)
        if not c:
            raise Refused(404, "内容不存在")
        return self.content_out(c)

    def live_room(self, p):
        u = next((u for u in self.all("users") if u.get("zhubo_number") == p.get("zhubo_number")), None)
        c = u and next((c for c in self.all("contents") if c.get("type") == "live" and str(c["user_id"]) == str(u["id"])), None)
        if not c:
            raise Refused(404, "主播未在直播")
        return self.content_out(c)

    def record(self, p):
        c = self.get("contents", p.get("content_id"))
        if not c or c.get("type") != "live_record":
            raise Refused(404, "回放不存在")
        return self.content_out(c)

    def enter_room(self, p):
        room = p.get("room_id", "")
        if not any(c.get("room_id") == room and c.get("type") == "live" for c in self.all("contents")):
            raise Refused(404, "直播已结束")
        self.set_rel("room_members", self.viewer() or "visitor", room, True)
        return {"room_id": room}

    def leave_room(self, p):
        self.set_rel("room_members", self.viewer() or "visitor", p.get("room_id", ""), False)
        return {"room_id": p.get("room_id", "")}

    def room_members(self, p):
        return [self.user_out(self.user(r["a"])) for r in self.rel("room_members", b=p.get("room_id", ""))
                if r["a"] != "visitor" and self.get("users", r["a"])]

    # ---------------------------------------------------------------- follows, reservations, gifts
    def follow(self, p, uid, on=True):
        self.user(uid)
        viewer = self.need_viewer()
        if viewer == uid:
            raise Refused(400, "不能关注自己")
        self.set_rel("follows", viewer, uid, on)
        return {"following": on}

    def reserve(self, p, on=True):
        n = self.get("notices", p.get("notice"))
        if not n:
            raise Refused(404, "预告不存在")
        self.set_rel("reservations", self.need_viewer(), n["id"], on)
        return {"reserver": on, "reservation": len(self.rel("reservations", b=n["id"]))}

    def gift(self, gid):
        g = next((g for g in self.settings().get("gifts", []) if str(g["id"]) == str(gid)), None)
        if not g:
            raise Refused(404, "礼物不存在")
        return g

    def present(self, p, to):
        viewer, gift, amount = self.need_viewer(), self.gift(p.get("gift_id")), max(num(p.get("amount"), 1), 1)
        self.user(to)
        me = self.user(viewer)
        cost = gift["value"] * amount
        if me.get("balance", 0) < cost:
            raise Refused(402, "余额不足，请充值")
        self.put("users", dict(me, balance=me["balance"] - cost))
        self.put("gifts_sent", {"from": viewer, "to": str(to), "gift_id": str(gift["id"]), "amount": amount,
                                "value": cost, "at": int(time.time())})
        return {"balance": me["balance"] - cost}

    # ---------------------------------------------------------------- anchors: permission, rooms, notices
    def live_permission(self, p, uid):
        u = self.user(uid)
        return {"live_right": bool(u.get("live_right")), "forbid_living": bool(u.get("forbid_living"))}

    def apply_status(self, p, uid):
        a = self.get("applies", uid)
        u = self.get("users", uid) or {}
        status = a["apply_status"] if a else 1 if u.get("live_right") else 3
        return {"apply_status": status, "refuse_reason": (a or {}).get("refuse_reason", "")}

    def right_apply(self, p, uid):
        self.user(uid)
        if not all(p.get(k) for k in ("realname", "phone", "idnum")):
            raise Refused(400, "请填写姓名、手机号和身份证号")
        a = self.put("applies", {"id": uid, "apply_status": 0, "realname": p["realname"], "phone": p["phone"],
                                 "idnum": p["idnum"], "reason": p.get("reason", ""), "attachments": p.get("attachments", "")})
        print(time.strftime("%H:%M:%S"), "anchor application of", uid, "with photos", a["attachments"], file=sys.stderr, flush=True)
        return {"status": a["apply_status"]}

    def anchor(self, uid):
        u = self.user(uid)
        if self.viewer() != str(u["id"]):
            raise Refused(401, "请先登录")
        if not u.get("live_right") or u.get("forbid_living"):
            raise Refused(403, "您暂无开播权限")
        return u

    def push_url(self, p, uid):
        u = self.anchor(uid)
        room = str(u.get("zhubo_number") or u["id"])
        return {"room_id": room, "push_url": PUSH_URL + room}

    def create_room(self, p, uid):
        u = self.anchor(uid)
        if not p.get("title") or not p.get("room_id"):
            raise Refused(400, "标题和房间号不能为空")
        c = self.put("contents", {"id": "live_" + p["room_id"], "type": "live", "user_id": str(u["id"]),
                                  "title": p["title"], "cover": p.get("cover", ""), "room_id": p["room_id"],
                                  "group_id": p.get("group_id", p["room_id"]), "screen_mode": p.get("screen_mode", "vertical"),
                                  "created_at": int(time.time())})
        return self.content_out(c)

    def close_room(self, p, uid):
        c = self.get("contents", "live_" + p.get("room_id", ""))
        if not c or str(c["user_id"]) != uid or c.get("type") != "live":
            raise Refused(404, "直播不存在")
        watched = len(self.rel("room_members", b=c["room_id"]))
        self.put("contents", dict(c, type="live_record", video=""))
        return {"audience_num": watched, "duration": int(time.time()) - secs(c.get("created_at"))}

    def notice(self, p, nid):
        n = self.get("notices", nid)
        if not n:
            raise Refused(404, "预告不存在")
        return self.notice_out(n)

    def save_notice(self, p, uid=None, nid=None):
        old = self.get("notices", nid) if nid else {}
        if nid and not old:
            raise Refused(404, "预告不存在")
        n = dict(old or {}, **{k: p[k] for k in ("title", "description", "cover", "cover_video", "time") if k in p})
        if not n.get("title") or not n.get("time"):
            raise Refused(400, "标题和开播时间不能为空")
        n["time"] = n["time"].replace("T", " ")[:16]
        n["user_id"] = str((old or {}).get("user_id") or self.anchor(uid)["id"])
        return {"id": num(self.put("notices", n)["id"])}

    def delete_notice(self, p, uid, nid):
        n = self.get("notices", nid)
        if not n or str(n["user_id"]) != uid:
            raise Refused(404, "预告不存在")
        self.db.delete("show/notices", nid)
        return {"id": num(nid)}

    def upload_token(self, p):
        t = self.put("upload_tokens", {"id": secrets.token_hex(12), "bucket": p.get("bucket", ""), "at": int(time.time())})
        return {"token": t["id"]}

    # ---------------------------------------------------------------- spots and moments
    def spot(self, action, p, files):
        if action == "live_spot_list":
            k, tail = p.get("k", ""), p.get("show_tailer")
            ss = [self.spot_out(s) for s in self.all("spots") if k in s.get("title", "") and (not p.get("sid") or s.get("sid") == p["sid"])]
            if tail in ("0", "1", "2"):
                ss = [s for s in ss if s["time_status"] == {"1": 0, "2": 1, "0": 2}[tail]]
            ss.sort(key=lambda s: -int(s["start_time"]))
            return ss[num(p.get("offset")):num(p.get("offset")) + (num(p.get("count"), 20) or 20)]
        if action == "tuwenol_topic_create":
            return [self.spot_out(self.create_spot(p, files))]
        if action == "tuwenol_get_startshow_gift_list":
            return {"errorText": "", "result": [dict(g, goods_img={"url": url(g["goods_img"]), "medium_image": url(g["goods_img"])})
                                                for g in self.settings().get("spot_gifts", [])]}
        if action == "tuwenol_member_group":
            allow = self.settings().get("member_groups", {}).get(p.get("id", ""))
            return [{"pid": {"tuwenol_thread": {"allow": "1" if allow else "0"}}}] if p.get("id") else []
        s = self.get("spots", p.get("id") or p.get("topic") or p.get("topic_id"))
        if not s:
            raise Refused(404, "活动不存在")
        if action == "tuwenol_detail":
            self.count("click", s["id"], 1)
            return [self.spot_out(s)]
        if action == "tuwenol_xin":
            return {"xin_number": self.count("xin", s["id"], 1)}
        if action == "tuwenol_get_xin_number":
            return {"ErrorText": "SUCCESS", "result": {"data": {"xin_number": self.count("xin", s["id"])}}}
        if action in ("tuwenol_comment", "tuwenol_thread", "comment"):
            kind = "report" if action == "tuwenol_thread" else "gift" if p.get("type") == "3" else "comment"
            items = sorted((x for x in self.all("spot_posts") if x["spot_id"] == s["id"] and x["kind"] == kind),
                           key=lambda x: -secs(x.get("created_at")))
            if p.get("last_comment_id"):
                ids = [x["id"] for x in items]
                items = items[:ids.index(p["last_comment_id"])] if p["last_comment_id"] in ids else items
            return [{k: v for k, v in x.items() if k not in ("spot_id", "kind")} for x in items[:20]]
        if action == "tuwenol_comment_create":
            return [self.spot_post(s, p)]
        raise Refused(404, "no such action: " + action)

    def who(self, p):
        """The show user (id, nick name) of the request's access_token; a visitor without one."""
        u = self.host_user(p.get("access_token"))
        return (str(u["id"]), u.get("nick_name", "")) if u else ("0", "游客")

    def create_spot(self, p, files):
        for k, text in (("title", "请输入标题"), ("start_time", "请选择开始时间"), ("end_time", "请选择结束时间")):
            if not p.get(k):
                raise Refused(400, text)
        start, end = (time.strptime(p[k], "%Y/%m/%d %H:%M:%S") for k in ("start_time", "end_time"))
        if end < start:
            raise Refused(400, "结束时间不能早于开始时间")
        f = files.get("indexpic")
        if not f:
            raise Refused(400, "请选择封面")
        uid, name = self.who(p)
        sid = self.db.new_id("show/spots")
        with open(os.path.join(self.uploads, "spot_%s.jpg" % sid), "wb") as out:
            out.write(f[1])
        s = self.put("spots", {"id": sid, "title": p["title"], "brief": p.get("brief", ""), "style": p.get("style", "1"),
                               "start_time": int(time.mktime(start)), "end_time": int(time.mktime(end)),
                               "is_comment": p.get("is_comment", "1"), "is_reward": p.get("is_reward", "0"),
                               "sid": p.get("sid", ""), "user_id": uid, "username": name,
                               "indexpic": "/spot_%s.jpg" % sid, "lat": p.get("lat", ""), "lon": p.get("lon", "")})
        print(time.strftime("%H:%M:%S"), "spot %s created by show user %s (%s) at lat %s lon %s: %s" % (sid, uid, name, s["lat"], s["lon"],
              s["title"]), file=sys.stderr, flush=True)
        return s

    def spot_post(self, s, p):
        uid, name = self.who(p)
        if p.get("goods_id"):
            return self.spot_gift(s, p)
        if s.get("is_comment", "1") != "1":
            raise Refused(403, "该活动已关闭评论")
        if not p.get("content", "").strip():
            raise Refused(400, "内容不能为空")
        x = self.put("spot_posts", {"spot_id": s["id"], "kind": "comment", "content": p["content"].strip(),
                                    "user_id": uid, "user_name": name, "created_at": int(time.time())})
        print(time.strftime("%H:%M:%S"), "spot %s: comment %s by show user %s (%s): %s" % (s["id"], x["id"], uid, name, x["content"]),
              file=sys.stderr, flush=True)
        return {"id": x["id"], "content": x["content"], "user_name": name, "copywriting": ""}

    def spot_gift(self, s, p):
        """A gift costs goods_value from the signed-in show user's balance."""
        if s.get("is_reward") != "1":
            raise Refused(403, "该活动未开启打赏")
        if not any(str(g["goods_id"]) == p["goods_id"] for g in self.settings().get("spot_gifts", [])):
            raise Refused(404, "礼物不存在")
        uid, _ = self.who(p)
        if uid == "0":
            raise Refused(401, "请先登录")
        me, cost = self.user(uid), max(num(p.get("goods_value")), 0)
        if me.get("balance", 0) < cost:
            raise Refused(402, "余额不足，请充值")
        self.put("users", dict(me, balance=me.get("balance", 0) - cost))
        x = self.put("spot_posts", {"spot_id": s["id"], "kind": "gift", "user_id": str(me["id"]), "user_name": me.get("nick_name", ""),
                                    "goods_title": p.get("goods_title", ""), "goods_num": p.get("goods_num", "1"),
                                    "goods_value": str(cost), "created_at": int(time.time())})
        return {k: x[k] for k in ("id", "user_name", "goods_title", "goods_num", "goods_value")}

    def moment_comment(self, p):
        post = self.get("moments", p.get("post_id"))
        if not post:
            raise Refused(404, "帖子不存在或已删除")
        if not p.get("content", "").strip():
            raise Refused(400, "内容不能为空")
        reply = None
        if p.get("reply_id"):
            reply = next((c for c in self.all("moment_comments") if c["id"] == p["reply_id"] and c["post_id"] == post["id"]), None)
            if not reply:
                raise Refused(404, "回复的评论不存在")
        uid, name = self.who(p)
        c = self.put("moment_comments", {"post_id": post["id"], "reply_id": reply["id"] if reply else "",
                                         "reply_user_name": reply["user_name"] if reply else "", "content": p["content"].strip(),
                                         "user_id": uid, "user_name": name, "created_at": int(time.time())})
        return {k: v for k, v in c.items()}


def _on(fn, on):
    return lambda self, p, *a: fn(self, p, *a, on=on)


# (side:path after the app key, without its trailing slash) -> handler; groups are passed on
ROUTES = [
    (r"clientapi:m2o_login", Show.m2o_login),
    (r"anchorapi:users/([^/]+)/im_token", Show.im_token),
    (r"clientapi:live/contents", Show.lives),
    (r"clientapi:column/contents", Show.records),
    (r"clientapi:column/users", Show.anchors),
    (r"clientapi:live/notices", Show.notices),
    (r"clientapi:users/([^/]+)/followings(?:/([^/]*))?", Show.followings),
    (r"clientapi:users/([^/]+)/present_gifts(?:/([^/]*))?", Show.present_gifts),
    (r"(?:clientapi|anchorapi):users/([^/]+)", Show.user_data),
    (r"clientapi:follow/([^/]+)", _on(Show.follow, True)),
    (r"clientapi:unfollow/([^/]+)", _on(Show.follow, False)),
    (r"clientapi:live/reserver", _on(Show.reserve, True)),
    (r"clientapi:live/cancel_reserver", _on(Show.reserve, False)),
    (r"clientapi:live/enter_room", Show.enter_room),
    (r"clientapi:live/leave_room", Show.leave_room),
    (r"clientapi:live/room_members", Show.room_members),
    (r"clientapi:live/room", Show.live_room),
    (r"clientapi:record/contents", Show.record),
    (r"clientapi:news/contents", lambda self, p: self.content(p.get("content_id"))),
    (r"clientapi:gifts", lambda self, p: [dict(g, mini_image=url(g.get("mini_image", ""))) for g in self.settings().get("gifts", [])]),
    (r"clientapi:score", lambda self, p: dict(self.settings().get("score", {}), icon=url(self.settings().get("score", {}).get("icon", "")))),
    (r"clientapi:(currency_type|extra_set|comment_set)", lambda self, p, k: self.settings().get(k, {})),
    (r"clientapi:present/([^/]+)", Show.present),
    (r"clientapi:live/right_apply/([^/]+)", Show.right_apply),
    (r"clientapi:apply/([^/]+)", Show.apply_status),
    (r"anchorapi:users/([^/]+)/incomes", Show.incomes),
    (r"anchorapi:users/([^/]+)/followers(?:/([^/]*))?", Show.followers),
    (r"anchorapi:users/([^/]+)/intimacies", Show.intimacies),
    (r"anchorapi:users/([^/]+)/contents", Show.anchor_contents),
    (r"anchorapi:users/([^/]+)/live_permission", Show.live_permission),
    (r"anchorapi:live/notices/([^/]+)/calendar", lambda self, p, uid: self.notices(p, uid)),
    (r"anchorapi:live/notices/([^/]+)/delete/([^/]+)", Show.delete_notice),
    (r"anchorapi:live/notices/([^/]+)", lambda self, p, nid: self.save_notice(p, nid=nid) if self.method == "POST" else self.notice(p, nid)),
    (r"anchorapi:live/([^/]+)/notices", lambda self, p, uid: self.save_notice(p, uid=uid)),
    (r"anchorapi:live/([^/]+)/push_url", Show.push_url),
    (r"anchorapi:live/([^/]+)/create_room", Show.create_room),
    (r"anchorapi:live/([^/]+)/close_room", Show.close_room),
    (r"anchorapi:upload_token", Show.upload_token),
]
