package com.android.leji.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JSharedPreferenceUtil;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.bean.OnErrorMessageBean;
import com.android.leji.mine.adapter.ChooseBusinessAccessAdapter;
import com.android.leji.mine.bean.ChannelsBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.dialog.OpenAccessDialog;
import com.android.leji.mine.dialog.SomeAccessDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class UserActivivateAccessActivity extends BaseActivity {

    @BindView(R.id.recy_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    private List<ChannelsBean.ChannelBean> beans;
    private ChooseBusinessAccessAdapter mAdapter;
    private List<ChannelsBean.ChannelBean> chooseBeans;
    private List<ChannelsBean.ChannelBean> alreadyNames = new ArrayList<>();
    private List<ChannelsBean.ChannelBean> noAlreadyNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_user_activivate_access);
        initToolBar("用户通道激活");
        initView();
    }

    private void initView() {
        beans = (List<ChannelsBean.ChannelBean>) getIntent().getSerializableExtra("channel_beans");
        mAdapter = new ChooseBusinessAccessAdapter(R.layout.choose_business_access_item);
        mAdapter.setNewData(beans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 3;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.bt_submit)
    public void submit() {
        chooseBeans = mAdapter.getChooses();

        if (TextUtils.isEmpty(mEdtPhone.getText())) {
            JToast.show("请填写需要激活的手机号码");
        } else {
            final String phone = mEdtPhone.getText().toString();
            if (chooseBeans.size() == 0) {
                JToast.show("请选择为该会员开启通道");
            } else {
                if (!isChinaPhoneLegal(phone)) {
                    JToast.show("请填写正确的手机号码");
                } else {
                    String url = "https://miracle.service.example/v1/users/" + phone + "/channels";
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showError(e);
                        }

                        @Override
                        public boolean validateReponse(Response response, int id) {
                            return true;
                        }

                        @Override
                        public String parseNetworkResponse(Response response, int id) throws IOException {
                            if (response.code() < 200 || response.code() >= 300)
                                throw new IOException(response.body().string());
                            return response.body().string();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            alreadyNames.clear();
                            noAlreadyNames.clear();
                            ChannelsBean bean = new Gson().fromJson(response, ChannelsBean.class);
                            List<ChannelsBean.ChannelBean> channelBeans = bean.getData();
                            if (channelBeans.size() != 0) {
                                for (int i = 0; i < chooseBeans.size(); i++) {
                                    for (int j = 0; j < channelBeans.size(); j++) {
                                        if (chooseBeans.get(i).getId() == channelBeans.get(j).getId()) {
                                            if (!alreadyNames.contains(chooseBeans.get(i))) {
                                                alreadyNames.add(chooseBeans.get(i));
                                            }

                                        }
                                    }
                                }
                                if (alreadyNames.size() == 0) {
                                    for (int i = 0; i < chooseBeans.size(); i++) {
                                        noAlreadyNames.add(chooseBeans.get(i));
                                    }
                                } else {
                                    for (int i = 0; i < chooseBeans.size(); i++) {
                                        if (!alreadyNames.contains(chooseBeans.get(i))) {
                                            noAlreadyNames.add(chooseBeans.get(i));
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < chooseBeans.size(); i++) {
                                    noAlreadyNames.add(chooseBeans.get(i));
                                }
                            }
                            if (alreadyNames.size() == 0) {
                                StringBuffer buffer = new StringBuffer();
                                for (int i = 0; i < noAlreadyNames.size(); i++) {
                                    if (i == noAlreadyNames.size() - 1) {
                                        buffer.append(noAlreadyNames.get(i).getName());
                                    } else {
                                        buffer.append(noAlreadyNames.get(i).getName()).append("、");
                                    }
                                }
                                List<Integer> ints = new ArrayList<>();
                                for (int i = 0; i < noAlreadyNames.size(); i++) {
                                    ints.add(noAlreadyNames.get(i).getId());
                                }
                                String channels = new Gson().toJson(new ChannelItem(ints));
                                openChannel(phone, channels, buffer.toString());
                            } else {
                                StringBuffer buffer = new StringBuffer();
                                StringBuffer buffer1 = new StringBuffer();
                                for (int i = 0; i < alreadyNames.size(); i++) {
                                    if (i == alreadyNames.size() - 1) {
                                        buffer.append(alreadyNames.get(i).getName()).append(",");
                                    } else {
                                        buffer.append(alreadyNames.get(i).getName()).append("、");
                                    }

                                }
                                for (int i = 0; i < noAlreadyNames.size(); i++) {
                                    if (i == noAlreadyNames.size() - 1) {
                                        buffer1.append(noAlreadyNames.get(i).getName());
                                    } else {
                                        buffer1.append(noAlreadyNames.get(i).getName()).append("、");
                                    }

                                }
                                if (noAlreadyNames.size() > 0) {
                                    final SomeAccessDialog dialog = new SomeAccessDialog(mContext, R.style.testDialog, "此用户已开启" + buffer.toString() + "未开启" + buffer1.toString()
                                            + ",是否继续？");
                                    dialog.setMyListenerInterface(new SomeAccessDialog.MyListenerInterface() {
                                        @Override
                                        public void confirm() {
                                            List<Integer> ints = new ArrayList<>();
                                            for (int i = 0; i < noAlreadyNames.size(); i++) {
                                                ints.add(noAlreadyNames.get(i).getId());
                                            }
                                            String channels = new Gson().toJson(new ChannelItem(ints));
                                            openChannel(phone, channels, buffer1.toString());
                                            dialog.cancel();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    if (alreadyNames.size() == 1) {
                                        JToast.show("该用户已开启" + buffer + "无需再次开启");
                                    } else {
                                        JToast.show("该用户已开启全部通道，无需再次开启");
                                    }

                                }
                            }
                        }
                    });
                }
            }
        }
    }

    class ChannelItem {
        private List<Integer> channels;

        public ChannelItem(List<Integer> channel) {
            this.channels = channel;
        }
    }

    private void openChannel(final String subordinatePhone, final String ids, final String channelNames) {
        UserBean userBean = new UserBean();
        try {
            JSharedPreferenceUtil jUtil = new JSharedPreferenceUtil.Builder().build(mContext, "USER");
            jUtil.get(userBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        String url = "https://miracle.service.example/v1/users/" + userBean.getMobile() + "/subordinate/" + subordinatePhone + "/channels";
        OkHttpUtils
                .postString()
                .url(url)
                .content(ids)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showError(e);
                    }

                    @Override
                    public boolean validateReponse(Response response, int id) {
                        return true;
                    }

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws IOException {
                        if (response.code() < 200 || response.code() >= 300)
                            throw new IOException(response.body().string());
                        return response.body().string();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        final OpenAccessDialog dialog = new OpenAccessDialog(mContext, R.style.testDialog, "已为此用户开启" + channelNames);
                        dialog.setmInterface(new OpenAccessDialog.MyListenerInterface() {
                            @Override
                            public void confirm() {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                });
    }

    private static void showError(Exception e) {
        OnErrorMessageBean bean = null;
        try {
            bean = new Gson().fromJson(e.getMessage(), OnErrorMessageBean.class);
        } catch (JsonParseException ignored) {
        }
        JToast.show(bean != null && bean.getMessage() != null ? bean.getMessage() : "网络请求失败，请稍后重试");
    }

    /**
     * 验证手机格式
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        String regExp = "^((13[0-9])|(15[0-35-9])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

}
