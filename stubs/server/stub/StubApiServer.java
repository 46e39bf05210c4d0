/*
 * Stand-in for the shop's API server (BuildConfig.BASE_URL), which can't be had here. It serves
 * every endpoint of ApiService on localhost from in-memory state (users and tokens, sign days, the
 * bean ledger, products, stores, comments, follows, shares, carts) and the areas of areas.txt.
 * Any non-empty phone and password log in; every other call needs a token that login gave, or it
 * gets 401. A refused request gets 400 with an ErrorBean body. Image URLs get placeholder.png.
 */
package stub;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubApiServer extends Dispatcher {
    private static final int SIGN_INTEGRAL = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static StubApiServer shared;

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Map<String, String>> stores = new HashMap<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Integer> shares = new HashMap<>();
    private final List<String[]> areas = new ArrayList<>();
    private final byte[] placeholder;

    static class User {
        final Set<LocalDate> signed = new LinkedHashSet<>();
        final Map<LocalDate, LocalDateTime> makeUps = new HashMap<>();
        final List<Entry> ledger = new ArrayList<>();
        final Set<String> follows = new LinkedHashSet<>();
        final Map<String, Integer> cart = new LinkedHashMap<>();
    }

    static class Entry {
        int type;
        String title;
        int amount;
        String createTime;
    }

    static class Sku {
        String id;
        String name;
        String price;
        int stock;
    }

    static class Product {
        String id;
        String storeId;
        String status;
        String title;
        String detail;
        final List<Sku> skus = new ArrayList<>();
        final List<Map<String, String>> comments = new ArrayList<>();
    }

    // The one server of this JVM, started on first use; the property base.url points the app at it.
    public static synchronized StubApiServer shared() {
        if (shared == null) {
            shared = new StubApiServer();
            System.setProperty("base.url", shared.server.url("/").toString());
        }
        return shared;
    }

    private StubApiServer() {
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/server/areas.txt"))) {
                areas.add(line.split(" "));
            }
            placeholder = Files.readAllBytes(Paths.get("stubs/server/placeholder.png"));
            server.setDispatcher(this);
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store("s1", "云岭果园", "昆明", "13800000001");
        store("s2", "陇上农家", "兰州", "13800000002");
        product("g1", "s1", "0", "褚橙 5斤装", "云南冰糖橙。", "5斤:39.90:20", "10斤:69.90:8");
        product("g2", "s1", "0", "野生菌礼盒", "松茸。", "500g:88.00:5");
        product("g3", "s2", "0", "花牛苹果", "天水花牛。", "5斤:29.90:30");
        product("g4", "s2", "0", "百合干", "兰州百合。", "250g:35.00:40");
        product("g5", "s1", "0", "普洱茶饼", "古树春茶。", "357g:128.00:6");
        product("g6", "s2", "1", "土豆粉条", "定西土豆。", "1kg:19.90:0");
        comment("g1", "张**", "很甜。");
        comment("g1", "李**", "新鲜。");
        comment("g1", "王**", "快。");
        comment("g3", "赵**", "很脆。");
    }

    // A token for phone, as login gives it: tests start behind login with it.
    public synchronized String tokenFor(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, users.computeIfAbsent(phone, p -> newUser()));
        return token;
    }

    public synchronized int shares(String goodsId) {
        return shares.getOrDefault(goodsId, 0);
    }

    // The cart of the user behind token: quantity by "goods id/sku id".
    public synchronized Map<String, Integer> cart(String token) {
        return new LinkedHashMap<>(tokens.get(token).cart);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
        Map<String, String> in = new HashMap<>();
        for (HttpUrl params : List.of(url, form)) {
            for (String name : params.queryParameterNames()) {
                in.put(name, params.queryParameter(name));
            }
        }
        String path = url.encodedPath();
        if (path.startsWith("/image/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(placeholder));
        }
        if (path.equals("/app/login")) {
            String phone = in.get("phone");
            return isEmpty(phone) || isEmpty(in.get("password")) ? refuse("请输入手机号和密码") : json(Map.of("token", tokenFor(phone)));
        }
        User user = tokens.get(request.getHeader("token"));
        if (user == null) {
            return new MockResponse().setResponseCode(401).setBody(gson.toJson(Map.of("message", "请先登录")));
        }
        int page = Integer.parseInt(in.getOrDefault("page", "0"));
        int size = Integer.parseInt(in.getOrDefault("size", "10"));
        if (path.startsWith("/app/helpPoor/goods/")) {
            Product product = products.get(path.substring("/app/helpPoor/goods/".length()));
            return product == null ? refuse("商品不存在") : json(details(product, page, size));
        }
        String goodsId = in.get("goodsId");
        if (!isEmpty(goodsId) && !products.containsKey(goodsId)) {
            return refuse("商品不存在");
        }
        switch (request.getMethod() + " " + path) {
            case "GET /app/bean/num":
                return json(Map.of("sum", String.valueOf(user.ledger.stream().mapToInt(e -> e.type == 0 ? e.amount : -e.amount).sum())));
            case "POST /app/bean/sign":
                if (!user.signed.add(LocalDate.now())) {
                    return refuse("今天已经签过了");
                }
                ledger(user, 0, "签到奖励", SIGN_INTEGRAL, LocalDateTime.now());
                return new MockResponse();
            case "GET /app/bean/signHistory":
                return json(signHistory(user));
            case "POST /app/bean/replenish":
                LocalDate day = LocalDate.parse(in.get("year4date"));
                if (!day.isBefore(LocalDate.now()) || user.signed.contains(day)) {
                    return refuse("只能补签以前未签到的日子");
                }
                // A make-up waits for a purchase to count.
                user.makeUps.put(day, LocalDateTime.now());
                return new MockResponse();
            case "GET /app/bean/flowing":
                int type = Integer.parseInt(in.get("type"));
                return json(page(user.ledger.stream().filter(e -> e.type == type)
                        .sorted(Comparator.comparing((Entry e) -> e.createTime).reversed()).collect(Collectors.toList()), page, size));
            case "GET /app/area":
                String pid = in.get("pid");
                String name = in.getOrDefault("name", "");
                return json(areas.stream()
                        .filter(a -> isEmpty(pid) ? a[0].endsWith("0000") : !a[0].equals(pid) && a[0].startsWith(pid.substring(0, 2)))
                        .filter(a -> a[1].contains(name))
                        .map(a -> Map.of("id", a[0], "label", a[1])).collect(Collectors.toList()));
            case "GET /app/helpPoor/goods":
                String storeId = in.get("storeId");
                return json(page(products.values().stream().filter(p -> isEmpty(storeId) || p.storeId.equals(storeId))
                        .map(this::listItem).collect(Collectors.toList()), page, size));
            case "GET /app/helpPoor/recommended":
                return json(page(products.values().stream().filter(p -> !p.id.equals(in.get("id")) && p.status.equals("0"))
                        .map(this::listItem).collect(Collectors.toList()), page, size));
            case "GET /app/attention":
                return json(page(user.follows.stream().filter(g -> isEmpty(goodsId) || g.equals(goodsId))
                        .map(g -> listItem(products.get(g))).collect(Collectors.toList()), page, size));
            case "POST /app/attention":
                boolean attention = Boolean.parseBoolean(in.get("attention"));
                if (attention) {
                    user.follows.add(goodsId);
                } else {
                    user.follows.remove(goodsId);
                }
                return json(attention);
            case "POST /app/share":
                shares.merge(goodsId, 1, Integer::sum);
                return new MockResponse();
            case "POST /app/cart":
                return addCart(user, products.get(goodsId), in.get("skuId"), Integer.parseInt(in.get("quantity")));
            default:
                return new MockResponse().setResponseCode(404).setBody(gson.toJson(Map.of("message", "没有这个接口")));
        }
    }

    private User newUser() {
        User user = new User();
        LocalDateTime now = LocalDateTime.now();
        for (int i = 1; i <= 12; i++) {
            if (i <= 3) {
                user.signed.add(LocalDate.now().minusDays(i));
                ledger(user, 0, "签到奖励", SIGN_INTEGRAL, now.minusDays(i));
                ledger(user, 1, "兑换商品", 20, now.minusDays(4 * i).minusHours(1));
            }
            ledger(user, 0, "购物返仙豆", 5, now.minusDays(3 + i));
        }
        return user;
    }

    private void ledger(User user, int type, String title, int amount, LocalDateTime time) {
        Entry entry = new Entry();
        entry.type = type;
        entry.title = title;
        entry.amount = amount;
        entry.createTime = time.format(TIME);
        user.ledger.add(entry);
    }

    // The strip: the seven days before today, today ("今天") and the six days after it.
    private List<Map<String, Object>> signHistory(User user) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = -7; i <= 6; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            days.add(Map.of("year4date", day.toString(), "signDate", i == 0 ? "今天" : day.format(DateTimeFormatter.ofPattern("MM.dd")),
                    "signed", user.signed.contains(day), "integral", SIGN_INTEGRAL));
        }
        return days;
    }

    private MockResponse addCart(User user, Product product, String skuId, int quantity) {
        if (!product.status.equals("0")) {
            return refuse("商品已下架");
        }
        Sku sku = product.skus.stream().filter(s -> s.id.equals(skuId)).findFirst().orElse(null);
        String key = product.id + "/" + skuId;
        if (sku == null || quantity < 1) {
            return refuse("请选择规格和数量");
        }
        if (user.cart.getOrDefault(key, 0) + quantity > sku.stock) {
            return refuse("库存不足");
        }
        user.cart.merge(key, quantity, Integer::sum);
        return new MockResponse();
    }

    private Map<String, Object> listItem(Product product) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("helpPoorGoodsId", product.id);
        item.put("title", product.title);
        item.put("detail", product.detail);
        item.put("images", image(product.id + "-1") + "," + image(product.id + "-2"));
        item.put("minPrice", product.skus.stream().map(s -> s.price).min(Comparator.comparing(Double::valueOf)).get());
        return item;
    }

    private Map<String, Object> details(Product product, int page, int size) {
        Map<String, Object> details = listItem(product);
        details.put("storeId", product.storeId);
        details.put("picture", image(product.id + "-p1") + "," + image(product.id + "-p2"));
        details.put("maxPrice", product.skus.stream().map(s -> s.price).max(Comparator.comparing(Double::valueOf)).get());
        details.put("stocks", product.skus.stream().mapToInt(s -> s.stock).sum());
        details.put("delivery", "快递");
        details.put("freight", "0.00");
        details.put("status", product.status);
        details.put("skus", product.skus);
        details.put("helpPoorOrderComment", page(product.comments, page, size));
        details.put("appStoreManage", stores.get(product.storeId));
        return details;
    }

    private static Map<String, Object> page(List<?> all, int page, int size) {
        int from = Math.min(all.size(), page * size);
        return Map.of("content", all.subList(from, Math.min(all.size(), from + size)));
    }

    private void store(String id, String name, String address, String phone) {
        stores.put(id, Map.of("storeId", id, "userId", "u" + id, "storeName", name, "storeAddress", address,
                "avatarPath", image(id), "contactNumber", phone));
    }

    private void product(String id, String storeId, String status, String title, String detail, String... skus) {
        Product product = new Product();
        product.id = id;
        product.storeId = storeId;
        product.status = status;
        product.title = title;
        product.detail = detail;
        for (String spec : skus) {
            String[] parts = spec.split(":");
            Sku sku = new Sku();
            sku.id = id + "-" + (product.skus.size() + 1);
            sku.name = parts[0];
            sku.price = parts[1];
            sku.stock = Integer.parseInt(parts[2]);
            product.skus.add(sku);
        }
        products.put(id, product);
    }

    private void comment(String goodsId, String userName, String text) {
        List<Map<String, String>> comments = products.get(goodsId).comments;
        comments.add(Map.of("userName", userName, "comment", text,
                "createTime", LocalDateTime.now().minusDays(comments.size() + 1).format(TIME)));
    }

    private String image(String name) {
        return server.url("/image/" + name + ".png").toString();
    }

    private MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    private MockResponse refuse(String message) {
        return new MockResponse().setResponseCode(400).setBody(gson.toJson(Map.of("message", message)));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
