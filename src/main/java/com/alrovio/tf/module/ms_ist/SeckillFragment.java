/*
 * Shows a flash sale: a header that counts down the current phase and a RecyclerView of goods rows
 * with buy buttons. setSeckillData stores the sale, works out a clock offset from the server's
 * time and fills the list. After that, a CountTimer started in onResume calls updateTime,
 * checkStatus and getStock on each tick, in that order. Together they switch the header and each
 * row between phases, poll queued purchase codes and refresh stock counts. Buy clicks go from
 * GoodsViewHolder to buyGoods, and the popup callbacks set the goods' basket status; most changes
 * to goods are followed by notifyDataSetChanged so rows rebind from them.
 */
package com.alrovio.tf.module.ms_ist;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.enjoy.xbase.plug.CountTimer;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.tools.CommitLock;
import com.enjoy.xbase.ui.old.DataListFragment;
import com.enjoy.xbase.ui.other.CmToast;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.event.MyEvent;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.bean.common.FlashGoods;
import com.alrovio.tf.bean.common.SeckilTitle;
import com.alrovio.tf.bean.common.SeckillCode;
import com.alrovio.tf.bean.common.SeckillItem;
import com.alrovio.tf.tools.BankTools;
import com.alrovio.tf.tools.ImgDown;
import com.alrovio.tf.tools.NoDoubleClickListener;
import com.alrovio.tf.tools.OnAppListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SeckillFragment extends DataListFragment {

    /**
     * Parses the sale's start and end strings; a string in another pattern raises ParseException,
     * which updateTime catches, leaving the header as it was for that tick.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static SeckillFragment newInstance() {
        Bundle args = new Bundle();
        SeckillFragment fragment = new SeckillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These header views stay null until onCreateTopView runs, which is why updateTime checks
     * tvSoonMM before touching any of them.
     */
    private LinearLayout llStatusGoing;
    private TextView tvGoingHH;
    private TextView tvGoingMM;
    private TextView tvGoingSS;
    private LinearLayout llStatusSoon;
    private TextView tvSoonHH;
    private TextView tvSoonMM;
    private TextView tvSoonSS;
    private TextView tvStatusEnd;

    @Override
    protected View onCreateTopView(ViewGroup view) {
        // Inflated against the list's parent for layout params but not attached; the base class
        // receives the returned view.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.layout_activits_seckill_top, view, false);
        tvStatusEnd = topView.findViewById(R.id.tv_status_end);
        llStatusGoing = topView.findViewById(R.id.ll_status_going);
        llStatusSoon = topView.findViewById(R.id.ll_status_soon);
        tvGoingHH = topView.findViewById(R.id.tv_going_hh);
        tvGoingMM = topView.findViewById(R.id.tv_going_mm);
        tvGoingSS = topView.findViewById(R.id.tv_going_ss);
        tvSoonHH = topView.findViewById(R.id.tv_soon_hh);
        tvSoonMM = topView.findViewById(R.id.tv_soon_mm);
        tvSoonSS = topView.findViewById(R.id.tv_soon_ss);
        return topView;
    }

    /**
     * Created in initView and reused by onResume; onStop and onDestroy only stop it, so the same
     * instance restarts on the next resume.
     */
    private CountTimer countTimer;

    @Override
    protected int getBackgroundColor() {
        return Color.parseColor("#f1f2f6");
    }

    @Override
    public void onResume() {
        // Any running countdown is stopped first, so only one tick callback drives the updates
        // after repeated resumes.
        super.onResume();
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
        if (countTimer == null) {
            countTimer = new CountTimer();
        }
        // Each tick runs all three updates; checkStatus and getStock keep their own time gates, so
        // they make requests far less often than the ticks arrive.
        countTimer.startCountTimer(14400000L, 100 * 2, new CountTimer.TimerListener() {

            @Override
            public void onTick(long millisUntilFinished) {
                updateTime();
                checkStatus();
                getStock();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
    }

    private SeckillItem seckillItem;

    @Override
    protected void initView() {
        super.initView();
        super.setDataViewBackgroundColor(this.getContext().getColor(R.color.C6));
        countTimer = new CountTimer();
    }

    /**
     * Local time shifted into the server's clock by dTime, so phase checks and click-time
     * comparisons use one shared clock.
     */
    public long getCurrentTime() {
        return System.currentTimeMillis() + dTime;
    }

    /**
     * Zero until setSeckillData runs, so until then getCurrentTime is plain local time.
     */
    private long dTime;

    public void setSeckillData(SeckillItem seckillItem) {
        this.seckillItem = seckillItem;
        // Example: if getNow() is 10,000 and the local clock reads 9,000, dTime is 1,500 and
        // getCurrentTime runs 1.5 s ahead of the local clock; the extra 500 is added on top of the
        // measured difference.
        dTime = seckillItem.getNow() + 500 - System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        // Goods of type 1 are inserted at index 0 and others are appended, so with lists A (type
        // 2), B (type 1) and C (type 1) in that order the list becomes C, B, A. Types whose goods
        // list is null add nothing.
        for (SeckillItem.TypeItem typeItem : seckillItem.getTypeList()) {
            List<SeckillItem.Goods> result = new ArrayList<>();
            if (typeItem.getResult().getGoodsList() != null) {
                result.addAll(typeItem.getResult().getGoodsList());
                if (typeItem.getType() == 1) {
                    list.addAll(0, result);
                } else {
                    list.addAll(result);
                }
            }
        }
        setData(list);
    }

    /**
     * Chooses the phase by comparing getCurrentTime with the end time first and then the start
     * time. The header shows the ended label, the time left until the end, or the time left until
     * the start.
     */
    public void updateTime() {
        if (seckillItem != null && tvSoonMM != null) {
            try {
                boolean isUpdate = false;
                int status = 0;
                long dt = getCurrentTime() - simpleDateFormat.parse(seckillItem.getEndTime()).getTime();
                if (dt > 0) {
                    // localStatus and goingStatus use different numbers: ended is local 0 and
                    // going 2, running is local 1 and going 1, not yet started is local 2 and
                    // going 0. getStock relies on local 1 meaning running.
                    if (seckillItem.getLocalStatus() != 0) {
                        seckillItem.setLocalStatus(0);
                        isUpdate = true;
                    }
                    status = 2;
                    llStatusSoon.setVisibility(View.GONE);
                    llStatusGoing.setVisibility(View.GONE);
                    tvStatusEnd.setVisibility(View.VISIBLE);
                } else if (getCurrentTime() - simpleDateFormat.parse(seckillItem.getStartTime()).getTime() > 0) {
                    if (seckillItem.getLocalStatus() != 1) {
                        seckillItem.setLocalStatus(1);
                        isUpdate = true;
                    }
                    status = 1;
                    llStatusSoon.setVisibility(View.GONE);
                    tvStatusEnd.setVisibility(View.GONE);
                    llStatusGoing.setVisibility(View.VISIBLE);
                    // Whole seconds left, split into hours, minutes and seconds. Example: t = 3725
                    // gives HH = 1, mm = 62 % 60 = 2 and SS = 5, shown as "01", "02", "05".
                    long t = (simpleDateFormat.parse(seckillItem.getEndTime()).getTime() - getCurrentTime()) / 1000;
                    long HH = t / 60 / 60;
                    long mm = t / 60 % 60;
                    long SS = t % 60;
                    tvGoingHH.setText(getShowTime(HH));
                    tvGoingMM.setText(getShowTime(mm));
                    tvGoingSS.setText(getShowTime(SS));
                } else {
                    if (seckillItem.getLocalStatus() != 2) {
                        seckillItem.setLocalStatus(2);
                        isUpdate = true;
                    }
                    status = 0;
                    llStatusSoon.setVisibility(View.VISIBLE);
                    tvStatusEnd.setVisibility(View.GONE);
                    llStatusGoing.setVisibility(View.GONE);
                    long t = (simpleDateFormat.parse(seckillItem.getStartTime()).getTime() - getCurrentTime()) / 1000;
                    long HH = t / 60 / 60;
                    long mm = t / 60 % 60;
                    long SS = t % 60;
                    tvSoonHH.setText(getShowTime(HH));
                    tvSoonMM.setText(getShowTime(mm));
                    tvSoonSS.setText(getShowTime(SS));
                }
                // Rows are rebuilt only when the phase changes, not on every tick; every goods
                // item then gets the new goingStatus, which bindData turns into the button label.
                if (isUpdate) {
                    for (Object item : getAllData()) {
                        if (item instanceof SeckillItem.Goods) {
                            ((SeckillItem.Goods) item).setGoingStatus(status);
                        }
                    }
                    notifyDataSetChanged();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A negative value means no stock request has been scheduled yet; after that it holds the time
     * from which the next 10 s wait is counted.
     */
    private long seekTime = -1;
    private CommitLock commitLock = new CommitLock();

    /**
     * Pads values up to 9 with a leading zero, so 5 becomes "05" and 12 stays "12"; hour values
     * above 99 show all their digits.
     */
    public String getShowTime(long l) {
        if (l > 9) {
            return "" + l;
        } else {
            return "0" + l;
        }
    }

    /**
     * Polls stock while the sale is running, at most one request at a time and roughly every 10 s.
     * Only goods that still show stock are sent.
     */
    public void getStock() {
        if (seckillItem != null && seckillItem.getLocalStatus() == 1) {
            if (seekTime < 0) {
                // The first wait is shortened by a random 0 to 5 s, so the first request comes
                // between about 5 and 10 s after the sale starts running.
                seekTime = System.currentTimeMillis() - (int) (Math.random() * 5000);
            }
            if (System.currentTimeMillis() - seekTime < 1000 * 10) {
                return;
            }
            // Returns without a request when getCommitLock() is false; each path after this point
            // releases the lock, either right away or in a callback.
            if (!commitLock.getCommitLock()) {
                return;
            }
            // With no goods left in stock there is nothing to ask for, so the lock is released at
            // once.
            List<FlashGoods> goodsList = getHasStockGoods();
            if (goodsList.size() < 1) {
                commitLock.setCommitUnLock();
                return;
            }
            CommonApi.buildSeckillStockApi(goodsList).submit(new RequestBack<ResponseData<List<FlashGoods>>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData<List<FlashGoods>> data) {
                    // Success restarts the full 10 s wait; stock is applied only when the response
                    // code is 200.
                    seekTime = System.currentTimeMillis();
                    commitLock.setCommitUnLock();
                    if (data.getCode() == 200) {
                        setGoodsStock(data.getContent());
                    }
                }

                @Override
                public void onFailed(ERR err) {
                    // Failure backdates seekTime by 5 s, so the retry comes about 5 s later
                    // instead of 10.
                    seekTime = System.currentTimeMillis() - 1000 * 5;
                    commitLock.setCommitUnLock();
                }
            });
        }
    }

    /**
     * Copies the returned quantity onto each listed goods that has a match in the response; goods
     * without a match keep their quantity.
     */
    private void setGoodsStock(List<FlashGoods> content) {
        if (content == null) {
            return;
        }
        for (Object item : getAllData()) {
            if (item instanceof SeckillItem.Goods) {
                SeckillItem.Goods obj = (SeckillItem.Goods) item;
                FlashGoods temp = getFlashGoods(content, obj);
                if (temp != null) {
                    obj.setQuantity(temp.getQuantity());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Matches on both the flash-sale info id and the goods id and returns the first hit, or null
     * when nothing matches.
     */
    private FlashGoods getFlashGoods(List<FlashGoods> content, SeckillItem.Goods obj) {
        if (content == null) {
            return null;
        }
        for (FlashGoods item : content) {
            if (item.getInfoId() == obj.getFlashSaleInfoId()
                    && item.getGoodsId() == obj.getGoodsId()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Builds the request body for getStock; goods whose quantity is zero or below are left out, so
     * their stock is not queried again.
     */
    public List<FlashGoods> getHasStockGoods() {
        List<FlashGoods> hasStockGoods = new ArrayList<>();
        for (Object item : getAllData()) {
            if (item instanceof SeckillItem.Goods) {
                SeckillItem.Goods obj = (SeckillItem.Goods) item;
                if (obj.getQuantity() > 0) {
                    hasStockGoods.add(new FlashGoods(obj.getFlashSaleInfoId(), obj.getGoodsId()));
                }
            }
        }
        return hasStockGoods;
    }

    /**
     * Returns the info id of the first goods in the list, or -1 when the list holds no goods.
     */
    public int getFlashSaleInfoId() {
        for (Object item : getAllData()) {
            if (item instanceof SeckillItem.Goods) {
                SeckillItem.Goods obj = (SeckillItem.Goods) item;
                return obj.getFlashSaleInfoId();
            }
        }
        return -1;
    }


    /**
     * Purchase codes still waiting for a final result; each entry links a code to its goods, and
     * an entry is removed once its result is applied.
     */
    private List<SeckillCode> codes = new ArrayList<>();
    long checkStatusTime = 0;
    public void checkStatus() {
        // Runs at most once every 800 ms, whatever the tick rate, and sends one status request per
        // queued code.
        if (System.currentTimeMillis() - checkStatusTime < 800) {
            return;
        }
        checkStatusTime = System.currentTimeMillis();
        for (int i = 0; i < codes.size(); i++) {
            String code = codes.get(i).code;
            checkStatus(code);
        }
    }

    /**
     * Asks the server for the result of one purchase code and applies it to the matching entry in
     * codes.
     */
    public void checkStatus(String code) {
        CommonApi.buildSeckillStatusApi(code).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                if (data.getCode() == 200) {
                    // Content "1" marks the goods as bought and "0" as not bought, both with the
                    // server's message shown. Empty or null content means no result yet and goes
                    // to toOutTime. Any other content, or a code other than 200, marks it as not
                    // bought without a message.
                    if ("1".equals(data.getContent())) {
                        updateBuyStatus(code, true);
                        CmToast.showShort(getContext(), data.getMessage() + "");
                    } else if ("0".equals(data.getContent())) {
                        updateBuyStatus(code, false);
                        CmToast.showShort(getContext(), data.getMessage() + "");
                    } else if (TextUtils.isEmpty(data.getContent())) {
                        toOutTime(code);
                    } else {
                        updateBuyStatus(code, false);
                    }
                } else {
                    updateBuyStatus(code, false);
                }
            }

            // A failed request changes nothing, so the code stays queued and is asked about again
            // on the next checkStatus round.
            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    /**
     * Sets basket status 1 on success or 0 otherwise for the first entry with this code, removes
     * that entry and refreshes the list; a code not in the list does nothing.
     */
    private void updateBuyStatus(String code, boolean isSuc) {
        if (isSuc) {
            for (int i = 0; i < codes.size(); i++) {
                SeckillCode temp = codes.get(i);
                if (temp.code.equals(code)) {
                    temp.goods.setCartBasketStatus(1);
                    codes.remove(temp);
                    notifyDataSetChanged();
                    break;
                }
            }
        } else {
            for (int i = 0; i < codes.size(); i++) {
                SeckillCode temp = codes.get(i);
                if (temp.code.equals(code)) {
                    temp.goods.setCartBasketStatus(0);
                    codes.remove(temp);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Gives up on a code only when more than 5 s of getCurrentTime have passed since the goods'
     * click time. It then resets the basket status to 0 and drops the code; before that the code
     * stays queued.
     */
    public void toOutTime(String code) {
        for (int i = 0; i < codes.size(); i++) {
            SeckillCode temp = codes.get(i);
            if (temp.code.equals(code)) {
                if (getCurrentTime() - temp.goods.getClickTime() > 1000 * 5) {
                    temp.goods.setCartBasketStatus(0);
                    codes.remove(temp);
                    notifyDataSetChanged();
                }
                break;
            }

        }
    }

    /**
     * Popup callbacks: OK sets basket status 1 and closes the popup. START sets 2. NO sets 0 and
     * shows objects[0], which must be a String. YSQ sets 0 and zeroes the quantity. WZZ sets 0.
     * Any other type changes nothing, but the list is still refreshed.
     */
    public void buyGoods(SeckillItem.Goods data) {
        SekillAddPop sekillAddPop = new SekillAddPop(getContext(), data);
        sekillAddPop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int type, Object... objects) {
                switch (type) {
                    case SekillAddPop.SECKILL_POST_OK:
                        data.setCartBasketStatus(1);
                        CmToast.showLong(getContext(), "抢购成功");
                        MyEvent.sendEvent(332133);
                        sekillAddPop.hide();
                        break;
                    case SekillAddPop.SECKILL_POST_START:
                        data.setCartBasketStatus(2);
                        break;
                    case SekillAddPop.SECKILL_POST_NO:
                        String msg = (String) objects[0];
                        data.setCartBasketStatus(0);
                        CmToast.showLong(getContext(), msg);
                        break;
                    case SekillAddPop.SECKILL_POST_YSQ:
                        data.setCartBasketStatus(0);
                        data.setQuantity(0);
                        CmToast.showLong(getContext(), "已售罄");
                        break;
                    case SekillAddPop.SECKILL_POST_WZZ:
                        data.setCartBasketStatus(0);
                        CmToast.showLong(getContext(), "暂无相关资质");
                        break;
                }
                notifyDataSetChanged();
            }
        });
        sekillAddPop.show();
    }


    /**
     * Type 1 is a title row, type 2 a goods row, and any other object is 0.
     */
    @Override
    protected int getRvItemViewType(int position) {
        Object obj = getData(position);
        if (obj instanceof SeckilTitle) {
            return 1;
        } else if (obj instanceof SeckillItem.Goods) {
            return 2;
        }
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        // Every type except 1 gets a goods row, including type 0.
        if (viewType == 1) {
            return new TitleViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_activits_seckill_title, parent, false));
        } else {
            return new GoodsViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_activits_seckill_goods, parent, false));
        }
    }

    @Override
    protected void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        // When the object at a position does not match the holder's kind, the list is refreshed
        // instead of binding, so the holder is created again for the correct type.
        if (holder instanceof TitleViewHolder) {
            Object obj = getData(position);
            if (obj instanceof SeckilTitle) {
                ((TitleViewHolder) holder).bindData((SeckilTitle) obj);
            } else {
                notifyDataSetChanged();
            }
        } else if (holder instanceof GoodsViewHolder) {
            Object obj = getData(position);
            if (obj instanceof SeckillItem.Goods) {
                ((GoodsViewHolder) holder).bindData((SeckillItem.Goods) obj);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Section header row: the icon depends on whether the type is 1, and the description line is
     * hidden when desc is empty.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;

        public TitleViewHolder(View inflate) {
            super(inflate);
            ivImg = inflate.findViewById(R.id.iv_img);
            tvTitle = inflate.findViewById(R.id.tv_title);
        }

        public void bindData(SeckilTitle data) {
            if (data.type == 1) {
                ivImg.setImageResource(R.drawable.icon_activits_seckill_type_1);
                if (TextUtils.isEmpty(data.desc)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(data.desc + "");
                }
            } else {
                ivImg.setImageResource(R.drawable.icon_activits_seckill_type_2);
                if (TextUtils.isEmpty(data.desc)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(data.desc + "");
                }
            }
        }
    }

    /**
     * Goods row; its fields are filled by the generated ViewBinding through ButterKnife.bind in
     * the constructor.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_model)
        TextView tvModel;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_0)
        TextView tvPrice0;
        @BindView(R.id.tv_btn_buy)
        TextView tvBtnBuy;
        @BindView(R.id.tv_price_lyout)
        LinearLayout tv_price_lyout;
        @BindView(R.id.tv_min)
        TextView tv_min;
        @BindView(R.id.tv_max)
        TextView tv_max;

        public GoodsViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            tvPrice0.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            // The listener is set once but reads the data field, so after recycling it acts on
            // whichever goods was bound last.
            tvBtnBuy.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Basket status 1 means already bought and 0 means free to buy; any other
                    // value, such as 2 set while the popup is posting, only shows the in-progress
                    // message.
                    if (data.getCartBasketStatus() == 1) {
                        CmToast.showLong(SeckillFragment.this.getContext(), "已抢购");
                    } else if (data.getCartBasketStatus() == 0) {
                        // A second tap within 600 ms of the recorded click time only shows the
                        // in-progress message, which keeps repeated taps from opening another
                        // popup.
                        if (getCurrentTime() - data.getClickTime() < 600) {
                            CmToast.showLong(SeckillFragment.this.getContext(), "抢购中...");
                        } else {
                            // Only legality status 1 opens the popup; statuses 2 to 4 show their
                            // own message, and any other value, including 5, shows the
                            // no-qualification message.
                            if (data.getLegalityStatus() == 1) {
                                data.setClickTime(getCurrentTime());
                                buyGoods(data);
                            } else if (data.getLegalityStatus() == 2) {
                                CmToast.showLong(SeckillFragment.this.getContext(), "仅限终端");
                            } else if (data.getLegalityStatus() == 3) {
                                CmToast.showLong(SeckillFragment.this.getContext(), "资质失效");
                            } else if (data.getLegalityStatus() == 4) {
                                CmToast.showLong(SeckillFragment.this.getContext(), "限购");
                            } else {
                                CmToast.showLong(SeckillFragment.this.getContext(), "无资质");
                            }
                        }
                    } else {
                        CmToast.showLong(SeckillFragment.this.getContext(), "抢购中...");
                    }
                }
            });
        }

        /**
         * The goods last bound to this row; the click handler reads it.
         */
        SeckillItem.Goods data;

        public void bindData(SeckillItem.Goods data) {
            this.data = data;
            ImgDown.loadGoods(ivImg, data.getPicture());
            tvName.setText("" + data.getName());
            tvModel.setText("规格：" + data.getSpecification());
            tvCompany.setText("厂家：" + data.getManufacturerName());
            tvNum.setText("" + data.getMaximum());
            tv_min.setText("" + data.getMinimum());
            tv_max.setText("" + data.getMaximum());
            tvStock.setText("" + data.getQuantity());
            // INVISIBLE rather than GONE keeps the price area's space when the price is hidden.
            tv_price_lyout.setVisibility(data.isShowPrice == 1 ? View.VISIBLE : View.INVISIBLE);
            int status = data.getGoingStatus();
            // Phase 1 hands over to setBtnStatus; any other goingStatus value leaves the button as
            // the last bound goods set it.
            switch (status) {
                case 0:
                    tvBtnBuy.setEnabled(false);
                    tvBtnBuy.setText("即将开始");
                    break;
                case 1:
                    setBtnStatus(data.getCartBasketStatus());
                    break;
                case 2:
                    tvBtnBuy.setEnabled(false);
                    tvBtnBuy.setText("已结束");
                    break;
            }
            tvPrice0.setText("原价 " + BankTools.showRmbMoney(data.getOriginalPrice()));
            tvPrice.setText(BankTools.showMoney(data.getPrice()));
            tvPrice0.setVisibility(View.VISIBLE);
        }

        /**
         * For basket status 0 the button stays enabled only when stock is above zero and legality
         * is not 2 to 5. Zero or negative stock shows sold out, and statuses other than 0 to 2
         * leave the button unchanged.
         */
        public void setBtnStatus(int status) {
            switch (status) {
                case 0:
                    if (data.getQuantity() > 0) {
                        if (data.getLegalityStatus() == 2) {
                            tvBtnBuy.setEnabled(false);
                            tvBtnBuy.setText("仅限终端");
                        } else if (data.getLegalityStatus() == 3) {
                            tvBtnBuy.setEnabled(false);
                            tvBtnBuy.setText("资质失效");
                        } else if (data.getLegalityStatus() == 4) {
                            tvBtnBuy.setEnabled(false);
                            tvBtnBuy.setText("限购");
                        } else if (data.getLegalityStatus() == 5) {
                            tvBtnBuy.setEnabled(false);
                            tvBtnBuy.setText("无资质");
                        } else {
                            tvBtnBuy.setEnabled(true);
                            tvBtnBuy.setText("立即抢购");
                        }
                    } else {
                        tvBtnBuy.setEnabled(false);
                        tvBtnBuy.setText("已售罄");
                    }
                    break;
                case 1:
                    tvBtnBuy.setEnabled(false);
                    tvBtnBuy.setText("已抢购");
                    break;
                case 2:
                    tvBtnBuy.setEnabled(false);
                    tvBtnBuy.setText("抢购中");
                    break;
            }
        }
    }

}
