// Stand-in for the app's backend (a plain stand-in, not the real server): the business school's articles and help
// articles (seed "articles", "systemArticles"), the user's likes and channel order.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class School {
    private final Api mApi;

    School(Api api) {
        mApi = api;
    }

    /** the answer of a business school path, or null for the paths Api answers */
    JsonObject answer(Api.Req q, String path, String uid) {
        JsonArray likes = mApi.table("articleLike@" + uid);
        boolean system = path.contains("/getSystemArticle");
        JsonArray articles = mApi.mSeed.getAsJsonArray(system ? "systemArticles" : "articles");
        if (path.matches("/leji/api/cms/(getArticleList|getSystemArticleList)/v100")) {
            // filtered by type (help articles have none), sub-category and a word of the title
            String type = Api.p(q, "type");
            String classId = Api.p(q, "classId2");
            String keyword = Api.p(q, "keyword");
            JsonArray out = new JsonArray();
            for (JsonElement e : articles) {
                JsonObject a = e.getAsJsonObject();
                if ((system || type == null || type.equals(Api.s(a, "type"))) && (classId == null || classId.equals(Api.s(a, "classId2")))
                        && (keyword == null || Api.s(a, "title").contains(keyword.trim()))) {
                    out.add(liked(a, likes));
                }
            }
            return Api.ok(Api.page(q, out));
        }
        if (path.matches("/leji/api/cms/(getArticleDetail|getSystemArticleDetail)/v100")) {
            JsonObject a = Api.find(articles, "id", Api.p(q, "articleId"));
            if (a == null) {
                return Api.fail(Api.FAIL, "文章不存在");
            }
            JsonObject detail = liked(a, likes);
            detail.add("digest", a.get("summary"));
            detail.addProperty("publishTime", Api.s(a, "ctime"));
            return Api.ok(detail);
        }
        if (path.equals("/leji/api/cms/likeArticle/v100")) {
            String id = Api.p(q, "articleId");
            if (Api.find(articles, "id", id) == null && Api.find(mApi.mSeed.getAsJsonArray("systemArticles"), "id", id) == null) {
                return Api.fail(Api.FAIL, "文章不存在");
            }
            toggle(likes, id);
            return Api.done("操作成功");
        }
        if (path.equals("/leji/api/cms/likeArticleComment/v100")) {
            toggle(mApi.table("commentLike@" + uid), Api.p(q, "commentId"));
            return Api.done("操作成功");
        }
        if (path.equals("/leji/api/cms/getArticleCommentList/v100")) {
            JsonObject answer = mApi.comments(q, path);
            JsonArray out = new JsonArray();
            for (JsonElement e : answer.getAsJsonArray("data")) {
                out.add(liked(e.getAsJsonObject(), mApi.table("commentLike@" + uid)));
            }
            answer.add("data", out);
            return answer;
        }
        if (path.equals("/leji/api/cms/saveArticleClassSort/v100")) {
            // the ids of one parent's categories in their new order, kept for the user's next reads
            JsonArray order = mApi.table("classSort@" + uid);
            JsonArray ids = Api.arr(Api.pe(q, "ids"));
            for (JsonElement id : ids) {
                order.remove(new JsonPrimitive(id.getAsString()));
            }
            for (JsonElement id : ids) {
                order.add(id.getAsString());
            }
            return Api.done("操作成功");
        }
        return null;
    }

    /** the categories in the order the user saved (those never saved keep theirs) */
    JsonArray sorted(JsonArray classes, String uid) {
        final JsonArray order = mApi.table("classSort@" + uid);
        List<JsonElement> list = new ArrayList<>();
        classes.forEach(list::add);
        list.sort(Comparator.comparingInt((JsonElement e) -> {
            int at = -1;
            for (int k = 0; k < order.size() && at < 0; k++) {
                at = order.get(k).getAsString().equals(Api.s(e.getAsJsonObject(), "id")) ? k : -1;
            }
            return at < 0 ? Integer.MAX_VALUE : at;
        }));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** a copy of an article or comment with the user's like: hasLike, and the count with it */
    static JsonObject liked(JsonObject item, JsonArray likes) {
        JsonObject copy = item.deepCopy();
        boolean on = likes.contains(new JsonPrimitive(Api.s(item, "id")));
        copy.addProperty("hasLike", on ? 1 : 0);
        copy.addProperty("likeCount", Api.i(Api.s(item, "likeCount"), 0) + (on ? 1 : 0));
        return copy;
    }

    static void toggle(JsonArray likes, String id) {
        if (!likes.remove(new JsonPrimitive(id))) {
            likes.add(id);
        }
    }
}
