// Stand-in for the app's backend (a plain stand-in, not the real server): the video tab's channels, plates, banners,
// sorted lists, search and watch reward, from the seed's "videos", "videoPlants" and "videoBanners".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Videos {
    private final Api mApi;

    Videos(Api api) {
        mApi = api;
    }

    /** the answer of a video list path, or null for the other paths */
    JsonObject answer(Api.Req q, String path) {
        if (path.equals("/leji/app/video/videoCategorys/v100")) {
            return Api.ok(categories(Api.p(q, "pid")));
        }
        if (path.equals("/leji/app/video/watchVideoAward/v100")) {
            return award(q, path);
        }
        JsonArray plants = mApi.mSeed.getAsJsonArray("videoPlants");
        if (path.equals("/leji/app/videoPlant/getVideoPlantList/v100")) {
            return Api.ok(select(plants, "videoCategoryId", Api.p(q, "videoCategoryId")));
        }
        if (path.equals("/leji/app/videoPlant/getPlantVideoList/v100")) {
            JsonObject plant = Api.find(plants, "id", Api.p(q, "videoPlantId"));
            if (plant == null) {
                return Api.fail(Api.FAIL, "板块不存在");
            }
            JsonArray videos = new JsonArray();
            for (JsonElement id : plant.getAsJsonArray("videoIds")) {
                videos.add(Api.find(mApi.seedVideos(), "videoId", id.getAsString()));
            }
            JsonObject data = new JsonObject();
            data.add("title", plant.get("title"));
            data.add("dataList", Api.slice(q, videos, 20));
            return Api.ok(data);
        }
        if (path.equals("/leji/app/videoBanner/getBannerVideoList/v100")) {
            // type 1: a channel's banners (typeForm its id), type 2: a plate's
            JsonArray banners = select(mApi.mSeed.getAsJsonArray("videoBanners"), "type", Api.p(q, "type"));
            return Api.ok(select(banners, "typeForm", Api.p(q, "typeForm")));
        }
        if (!path.matches("/leji/app/video/(videoDefaultList|videoNewList|videoHotList|videoSearch)/v100")) {
            return null;
        }
        // a channel's or a goods class's videos (videoType its id), or those whose title holds the search words
        boolean search = path.contains("/videoSearch/");
        String words = Api.first(Api.p(q, "keywords"), "").trim();
        JsonArray found = new JsonArray();
        for (JsonElement e : mApi.seedVideos()) {
            JsonObject v = e.getAsJsonObject();
            if (search ? !words.isEmpty() && Api.s(v, "videoTitle").contains(words)
                    : Api.s(v, "videoType").equals(Api.p(q, "videoType")) || Api.s(v, "videoType2").equals(Api.p(q, "videoType"))) {
                found.add(v);
            }
        }
        List<JsonElement> sorted = new ArrayList<>();
        found.forEach(sorted::add);
        if (path.contains("/videoNewList/")) {
            sorted.sort(Comparator.comparingLong((JsonElement e) -> -e.getAsJsonObject().get("createTime").getAsLong()));
        } else if (path.contains("/videoHotList/")) {
            sorted.sort(Comparator.comparingLong((JsonElement e) -> -e.getAsJsonObject().get("watchCount").getAsLong()));
        }
        JsonArray all = new JsonArray();
        sorted.forEach(all::add);
        JsonObject data = new JsonObject();
        data.add("listvideo", Api.slice(q, all, 20));
        data.addProperty("listcount", all.size());
        return Api.ok(data);
    }

    /**
     * pid 1: the video channels; pid 2: the goods classes of the mall's class list, its classes under the top ones (a
     * video's videoType2; their ids are apart from the channels', as the video list asks by videoType alone)
     */
    JsonArray categories(String pid) {
        if ("1".equals(pid)) {
            return mApi.route("/leji/app/video/videoCategorys/v100").getAsJsonArray();
        }
        JsonArray out = new JsonArray();
        for (JsonElement top : "2".equals(pid) ? mApi.route("/leji/api/shop/getGoodsClassList/v100").getAsJsonArray() : new JsonArray()) {
            for (JsonElement e : top.getAsJsonObject().getAsJsonArray("childList")) {
                JsonObject c = new JsonObject();
                c.addProperty("categoryId", Api.s(e.getAsJsonObject(), "id"));
                c.addProperty("categoryName", Api.s(e.getAsJsonObject(), "name"));
                c.add("categoryImg", e.getAsJsonObject().get("image"));
                out.add(c);
            }
        }
        return out;
    }

    /** the 乐豆 for watching a video to its end (the seed's figure), to the member once per video; a repeat earns 0 */
    JsonObject award(Api.Req q, String path) {
        if (q.user == null) {
            return Api.fail(Api.NO_LOGIN, "请先登录");
        }
        String id = Api.p(q, "videoId");
        if (Api.find(mApi.seedVideos(), "videoId", id) == null) {
            return Api.fail(Api.FAIL, "视频不存在");
        }
        JsonArray watched = mApi.table("watchAward@" + Api.s(q.user, "id"));
        if (watched.contains(new JsonPrimitive(id))) {
            return Api.ok(new JsonPrimitive(0));
        }
        watched.add(id);
        double beans = mApi.route(path).getAsDouble();
        mApi.mMembers.beans(q.user, beans, "观看视频奖励");
        return Api.ok(new JsonPrimitive(beans));
    }

    static JsonArray select(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (Api.s(e.getAsJsonObject(), key).equals(value)) {
                out.add(e);
            }
        }
        return out;
    }
}
