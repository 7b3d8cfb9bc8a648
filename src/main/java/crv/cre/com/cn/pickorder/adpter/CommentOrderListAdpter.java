/*
 * Binds a list of CommentBean records to rows of R.layout.commentorder_layout in an Android list,
 * one row per bean. getView reuses recycled rows through ViewHolder. It then fills, from the bean
 * at that position, the channel badge, status, comment time and id, two five-star ratings, up to
 * three labels, the comment text, the reply and up to three pictures. The order type given at
 * construction decides whether every row shows the replied panel or the panel follows each bean's
 * status. Taps on the id and on the reply button go to CommentOrderListCallBack with the row
 * position, and picture taps open a PictureDialog on the hosting Activity.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.CommentBean;
import crv.cre.com.cn.pickorder.bean.OptionBean;
import crv.cre.com.cn.pickorder.callback.CommentOrderListCallBack;
import crv.cre.com.cn.pickorder.util.ImageLoadUtil;
import crv.cre.com.cn.pickorder.util.PickChanelConfigManager;
import crv.cre.com.cn.pickorder.view.PictureDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评价订单
 */
public class CommentOrderListAdpter extends BaseAdapter {

    /**
     * Backing list read by getCount and getView. The initial empty list is replaced by the
     * constructor argument, which may be null; in that case getCount reports zero rows.
     */
    private ArrayList<CommentBean> orders = new ArrayList<CommentBean>();
    /**
     * Activity used to inflate rows, to look up channel options and as the owner of each
     * PictureDialog.
     */
    private Activity mContext;
    /**
     * May be null; every click handler below checks it before calling, so taps then do nothing.
     */
    private CommentOrderListCallBack mCallBack;
    /**
     * Only compared against "allcommentorder". Any other value, including null, makes each row's
     * reply panels follow the bean's status.
     */
    private String mOrderType;

    public CommentOrderListAdpter(Activity context, ArrayList<CommentBean> orders, String orderType, CommentOrderListCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.orders = orders;
        this.mOrderType = orderType;
    }

    /**
     * Swaps the backing list reference only. The list redraws after the caller invokes
     * notifyDataSetChanged, which BaseAdapter provides.
     */
    public void addData(ArrayList<CommentBean> allorders) {
        this.orders = allorders;
    }

    @Override
    public int getCount() {
        // Null-safe, so a null list from the constructor or addData shows an empty list instead of
        // throwing.
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the CommentBean; callers read the
        // record from their own list at that index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // First use inflates with no parent and stores the ViewHolder as the tag, so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.commentorder_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each view below is written on every bind because a recycled row still shows the previous
        // bean's values until overwritten.
        final CommentBean bean = orders.get(position);
        // Looks up the channel option by channel_id. Color.parseColor throws
        // IllegalArgumentException if the option's color string is not a recognised format.
        OptionBean option = PickChanelConfigManager.findByType(mContext, bean.channel_id);
        if (option != null) {
            holder.channelname_tv.setText(option.getShortName());
            holder.channelname_tv.setBackgroundColor(Color.parseColor(option.getColor()));
        } else {
            // Clearing text and background keeps a recycled row from showing another bean's
            // channel badge.
            holder.channelname_tv.setText("");
            holder.channelname_tv.setBackgroundColor(Color.TRANSPARENT);
        }
        // In the all-comments mode every row shows the replied panel and hides the reply input,
        // whatever the status.
        if ("allcommentorder".equals(mOrderType)) {     //全部
            holder.finishanswerorder_ll.setVisibility(View.VISIBLE);
            holder.needanswerorder_ll.setVisibility(View.GONE);
        } else {
            // Status "1" (pending reply) shows the input panel with answer_et and answer_tv;
            // status "3" (replied) shows the reply text panel.
            if ("1".equals(bean.status)) {      //待回复
                holder.finishanswerorder_ll.setVisibility(View.GONE);
                holder.needanswerorder_ll.setVisibility(View.VISIBLE);
            } else if ("3".equals(bean.status)) {  //已回复
                holder.finishanswerorder_ll.setVisibility(View.VISIBLE);
                holder.needanswerorder_ll.setVisibility(View.GONE);
            }
        }

        //1待回复  3已回复
        holder.commenttime_tv.setText("" + bean.comment_time); //评价时间
        // Status label: "1" shows 待回复 (pending reply), "3" shows 已回复 (replied).
        if ("1".equals(bean.status)) {      //待回复
            holder.ordertype_tv.setText("待回复"); //订单状态
        } else if ("3".equals(bean.status)) {  //已回复
            holder.ordertype_tv.setText("已回复");
        }
        // The comment_id goes into the view named for the order number, and tapping it reports the
        // position through orderClick.
        holder.orderno_tv.setText("" + bean.comment_id);
        // setFlags replaces the whole paint flag set with underline only, which drops
        // anti-aliasing; the next line turns it back on, so these two steps must stay in this
        // order.
        holder.orderno_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        holder.orderno_tv.getPaint().setAntiAlias(true);


        //店铺星级
        if (bean.comment_score == 0) {
            holder.shopstar1_iv.setImageResource(R.drawable.starn);
            holder.shopstar2_iv.setImageResource(R.drawable.starn);
            holder.shopstar3_iv.setImageResource(R.drawable.starn);
            holder.shopstar4_iv.setImageResource(R.drawable.starn);
            holder.shopstar5_iv.setImageResource(R.drawable.starn);
            holder.shopcommentresult_tv.setText("未评价");
        } else if (bean.comment_score == 1) {
            holder.shopstar1_iv.setImageResource(R.drawable.stars);
            holder.shopstar2_iv.setImageResource(R.drawable.starn);
            holder.shopstar3_iv.setImageResource(R.drawable.starn);
            holder.shopstar4_iv.setImageResource(R.drawable.starn);
            holder.shopstar5_iv.setImageResource(R.drawable.starn);
            holder.shopcommentresult_tv.setText("一星");
        } else if (bean.comment_score == 2) {
            holder.shopstar1_iv.setImageResource(R.drawable.stars);
            holder.shopstar2_iv.setImageResource(R.drawable.stars);
            holder.shopstar3_iv.setImageResource(R.drawable.starn);
            holder.shopstar4_iv.setImageResource(R.drawable.starn);
            holder.shopstar5_iv.setImageResource(R.drawable.starn);
            holder.shopcommentresult_tv.setText("二星");
        } else if (bean.comment_score == 3) {
            holder.shopstar1_iv.setImageResource(R.drawable.stars);
            holder.shopstar2_iv.setImageResource(R.drawable.stars);
            holder.shopstar3_iv.setImageResource(R.drawable.stars);
            holder.shopstar4_iv.setImageResource(R.drawable.starn);
            holder.shopstar5_iv.setImageResource(R.drawable.starn);
            holder.shopcommentresult_tv.setText("三星");
        } else if (bean.comment_score == 4) {
            holder.shopstar1_iv.setImageResource(R.drawable.stars);
            holder.shopstar2_iv.setImageResource(R.drawable.stars);
            holder.shopstar3_iv.setImageResource(R.drawable.stars);
            holder.shopstar4_iv.setImageResource(R.drawable.stars);
            holder.shopstar5_iv.setImageResource(R.drawable.starn);
            holder.shopcommentresult_tv.setText("四星");
        } else if (bean.comment_score == 5) {
            holder.shopstar1_iv.setImageResource(R.drawable.stars);
            holder.shopstar2_iv.setImageResource(R.drawable.stars);
            holder.shopstar3_iv.setImageResource(R.drawable.stars);
            holder.shopstar4_iv.setImageResource(R.drawable.stars);
            holder.shopstar5_iv.setImageResource(R.drawable.stars);
            holder.shopcommentresult_tv.setText("五星");
        }


        // Delivery rating uses the same scheme. For example, 2 lights stars 1–2, dims 3–5 and
        // shows 二星 (two stars).
        if (bean.delivery_comment_score == 0) {
            holder.deliverstar1_iv.setImageResource(R.drawable.starn);
            holder.deliverstar2_iv.setImageResource(R.drawable.starn);
            holder.deliverstar3_iv.setImageResource(R.drawable.starn);
            holder.deliverstar4_iv.setImageResource(R.drawable.starn);
            holder.deliverstar5_iv.setImageResource(R.drawable.starn);
            holder.delivercommentresult_iv.setText("未评价");
        } else if (bean.delivery_comment_score == 1) {
            holder.deliverstar1_iv.setImageResource(R.drawable.stars);
            holder.deliverstar2_iv.setImageResource(R.drawable.starn);
            holder.deliverstar3_iv.setImageResource(R.drawable.starn);
            holder.deliverstar4_iv.setImageResource(R.drawable.starn);
            holder.deliverstar5_iv.setImageResource(R.drawable.starn);
            holder.delivercommentresult_iv.setText("一星");
        } else if (bean.delivery_comment_score == 2) {
            holder.deliverstar1_iv.setImageResource(R.drawable.stars);
            holder.deliverstar2_iv.setImageResource(R.drawable.stars);
            holder.deliverstar3_iv.setImageResource(R.drawable.starn);
            holder.deliverstar4_iv.setImageResource(R.drawable.starn);
            holder.deliverstar5_iv.setImageResource(R.drawable.starn);
            holder.delivercommentresult_iv.setText("二星");
        } else if (bean.delivery_comment_score == 3) {
            holder.deliverstar1_iv.setImageResource(R.drawable.stars);
            holder.deliverstar2_iv.setImageResource(R.drawable.stars);
            holder.deliverstar3_iv.setImageResource(R.drawable.stars);
            holder.deliverstar4_iv.setImageResource(R.drawable.starn);
            holder.deliverstar5_iv.setImageResource(R.drawable.starn);
            holder.delivercommentresult_iv.setText("三星");
        } else if (bean.delivery_comment_score == 4) {
            holder.deliverstar1_iv.setImageResource(R.drawable.stars);
            holder.deliverstar2_iv.setImageResource(R.drawable.stars);
            holder.deliverstar3_iv.setImageResource(R.drawable.stars);
            holder.deliverstar4_iv.setImageResource(R.drawable.stars);
            holder.deliverstar5_iv.setImageResource(R.drawable.starn);
            holder.delivercommentresult_iv.setText("四星");
        } else if (bean.delivery_comment_score == 5) {
            holder.deliverstar1_iv.setImageResource(R.drawable.stars);
            holder.deliverstar2_iv.setImageResource(R.drawable.stars);
            holder.deliverstar3_iv.setImageResource(R.drawable.stars);
            holder.deliverstar4_iv.setImageResource(R.drawable.stars);
            holder.deliverstar5_iv.setImageResource(R.drawable.stars);
            holder.delivercommentresult_iv.setText("五星");
        }

        // Null or empty labels hide all three tag views.
        if (TextUtils.isEmpty(bean.comment_lables)) {
            holder.commenttag1_tv.setVisibility(View.GONE);
            holder.commenttag2_tv.setVisibility(View.GONE);
            holder.commenttag3_tv.setVisibility(View.GONE);
        } else {
            // String.split drops trailing empty strings, so ",," yields length 0 and takes the
            // hide-all branch. "a,b" shows two tags, and "a,b,c,d" shows a, b and c and ignores d.
            String[] comment_lable = bean.comment_lables.split(",");
            if (comment_lable.length == 0) {
                holder.commenttag1_tv.setVisibility(View.GONE);
                holder.commenttag2_tv.setVisibility(View.GONE);
                holder.commenttag3_tv.setVisibility(View.GONE);
            } else if (comment_lable.length == 1) {
                holder.commenttag1_tv.setVisibility(View.VISIBLE);
                holder.commenttag2_tv.setVisibility(View.GONE);
                holder.commenttag3_tv.setVisibility(View.GONE);
                holder.commenttag1_tv.setText("" + comment_lable[0]);
            } else if (comment_lable.length == 2) {
                holder.commenttag1_tv.setVisibility(View.VISIBLE);
                holder.commenttag2_tv.setVisibility(View.VISIBLE);
                holder.commenttag3_tv.setVisibility(View.GONE);
                holder.commenttag1_tv.setText("" + comment_lable[0]);
                holder.commenttag2_tv.setText("" + comment_lable[1]);
            } else if (comment_lable.length >= 3) {
                holder.commenttag1_tv.setVisibility(View.VISIBLE);
                holder.commenttag2_tv.setVisibility(View.VISIBLE);
                holder.commenttag3_tv.setVisibility(View.VISIBLE);
                holder.commenttag1_tv.setText("" + comment_lable[0]);
                holder.commenttag2_tv.setText("" + comment_lable[1]);
                holder.commenttag3_tv.setText("" + comment_lable[2]);
            }
        }

        // Empty or null content clears the view so text from a recycled row does not remain.
        if (!TextUtils.isEmpty(bean.comment_content)) {
            holder.commentdes_tv.setText("" + bean.comment_content);
        } else {
            holder.commentdes_tv.setText("");
        }

        // praise_list is shown as one string, separators included, with no splitting.
        if (!TextUtils.isEmpty(bean.praise_list)) {
            holder.goodsdes_tv.setText("" + bean.praise_list);
        } else {
            holder.goodsdes_tv.setText("");
        }

        if (!TextUtils.isEmpty(bean.praise_list)) {
            holder.goodsdes_tv.setText("" + bean.praise_list);
        } else {
            holder.goodsdes_tv.setText("");
        }

        // With no reply only the prefix 回复： (Reply:) stays and the reply time is cleared;
        // otherwise the reply text follows the prefix.
        if (TextUtils.isEmpty(bean.reply_content)) {         //回复内容为空
            holder.answdercontent_tv.setText("回复：");
            holder.answertime_tv.setText("");
        } else {
            holder.answdercontent_tv.setText("回复：" + bean.reply_content);
            holder.answertime_tv.setText("" + bean.reply_time);
        }

        // Listeners are set again on every bind so the captured position matches the bean now
        // shown, not the one the recycled view first held.
        holder.orderno_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.orderClick(position);
                }
            }
        });
        // Clears the reply input on each bind so text typed in a recycled row does not carry over
        // to another comment.
        holder.answer_et.setText("");
        // Final copy of the holder lets the listener read the EditText at tap time. The trimmed
        // text, possibly an empty string, goes to answer together with the row position.
        final ViewHolder viewHolder = holder;
        holder.answer_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    String answer = viewHolder.answer_et.getText().toString().trim();
                    mCallBack.answer(position, answer);
                }
            }
        });
        //评价图片
        List<String> pictures = new ArrayList<>();
        // Arrays.asList wraps the split result as a fixed-size list. For example, "u1,u2" shows
        // two images and hides the third, while "," splits to size 0 and hides all three.
        if (!TextUtils.isEmpty(bean.comment_pictures)) {
            pictures = Arrays.asList(bean.comment_pictures.split(","));
            if (pictures.size() >= 3) {
                holder.image1_iv.setVisibility(View.VISIBLE);
                holder.image2_iv.setVisibility(View.VISIBLE);
                holder.image3_iv.setVisibility(View.VISIBLE);
                // Each image view gets R.drawable.img_mr_o together with its picture URL, in list
                // order.
                ImageLoadUtil.loadImage(holder.image1_iv, R.drawable.img_mr_o, pictures.get(0));
                ImageLoadUtil.loadImage(holder.image2_iv, R.drawable.img_mr_o, pictures.get(1));
                ImageLoadUtil.loadImage(holder.image3_iv, R.drawable.img_mr_o, pictures.get(2));
            } else if (pictures.size() == 2) {
                holder.image1_iv.setVisibility(View.VISIBLE);
                holder.image2_iv.setVisibility(View.VISIBLE);
                holder.image3_iv.setVisibility(View.GONE);
                ImageLoadUtil.loadImage(holder.image1_iv, R.drawable.img_mr_o, pictures.get(0));
                ImageLoadUtil.loadImage(holder.image2_iv, R.drawable.img_mr_o, pictures.get(1));
            } else if (pictures.size() == 1) {
                holder.image1_iv.setVisibility(View.VISIBLE);
                holder.image2_iv.setVisibility(View.GONE);
                holder.image3_iv.setVisibility(View.GONE);
                ImageLoadUtil.loadImage(holder.image1_iv, R.drawable.img_mr_o, pictures.get(0));
            } else if (pictures.size() == 0) {
                holder.image1_iv.setVisibility(View.GONE);
                holder.image2_iv.setVisibility(View.GONE);
                holder.image3_iv.setVisibility(View.GONE);
            }
        } else {
            holder.image1_iv.setVisibility(View.GONE);
            holder.image2_iv.setVisibility(View.GONE);
            holder.image3_iv.setVisibility(View.GONE);
        }
        // pictures may be reassigned above, so the anonymous listeners capture this final copy
        // instead.
        final List<String> finalPictures = pictures;
        // A view set to GONE receives no taps, so the listener for image k fires only when the
        // branch above made it visible, which happens only when the list holds at least k
        // pictures; each opens a PictureDialog for that URL.
        holder.image1_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureDialog dialog = new PictureDialog(mContext,finalPictures.get(0));
                dialog.show();
            }
        });
        holder.image2_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureDialog dialog = new PictureDialog(mContext,finalPictures.get(1));
                dialog.show();
            }
        });
        holder.image3_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureDialog dialog = new PictureDialog(mContext,finalPictures.get(2));
                dialog.show();
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so getView looks them up once per inflated row, not once per
     * bind.
     */
    class ViewHolder {
        public TextView channelname_tv;                //渠道
        public TextView commenttime_tv;                //评价时间
        public TextView ordertype_tv;                  //订单状态
        public TextView orderno_tv;                    //订单号

        /**
         * image1_iv to image3_iv show the first three comment pictures in order.
         */
        public ImageView image1_iv;
        public ImageView image2_iv;
        public ImageView image3_iv;                    //评价图片
        public ImageView shopstar1_iv;
        public ImageView shopstar2_iv;
        public ImageView shopstar3_iv;
        public ImageView shopstar4_iv;
        public ImageView shopstar5_iv;
        public TextView shopcommentresult_tv;    //店铺星级
        public ImageView deliverstar1_iv;
        public ImageView deliverstar2_iv;
        public ImageView deliverstar3_iv;
        public ImageView deliverstar4_iv;
        public ImageView deliverstar5_iv;
        /**
         * Holds the delivery rating text; despite its suffix it is a TextView.
         */
        public TextView delivercommentresult_iv;     //配送评分
        /**
         * Three tag views show at most the first three comma-separated labels.
         */
        public TextView commenttag1_tv;               //印象
        public TextView commenttag2_tv;
        public TextView commenttag3_tv;
        public TextView commentdes_tv;                //评价描述
        public TextView goodsdes_tv;                  //点赞商品
        /**
         * Panel shown for replied comments, holding the reply text and reply time.
         */
        public LinearLayout finishanswerorder_ll;       //已回复订单
        public TextView answdercontent_tv;            //回复内容
        public TextView answertime_tv;               //回复时间

        /**
         * Panel shown for pending comments, holding the reply input and the reply button.
         */
        public LinearLayout needanswerorder_ll;         //待回复
        public EditText answer_et;                   //回复内容输入框
        public TextView answer_tv;                    //回复

        /**
         * Looks up each child by id in the inflated row. The casts assume the layout declares
         * these ids with matching view types, or a ClassCastException is thrown here.
         */
        public ViewHolder(View view) {
            channelname_tv = (TextView) view.findViewById(R.id.channelname_tv);
            commenttime_tv = (TextView) view.findViewById(R.id.commenttime_tv);
            ordertype_tv = (TextView) view.findViewById(R.id.ordertype_tv);
            orderno_tv = (TextView) view.findViewById(R.id.orderno_tv);
            image1_iv = (ImageView) view.findViewById(R.id.image1_iv);
            image2_iv = (ImageView) view.findViewById(R.id.image2_iv);
            image3_iv = (ImageView) view.findViewById(R.id.image3_iv);
            shopstar1_iv = (ImageView) view.findViewById(R.id.shopstar1_iv);
            shopstar2_iv = (ImageView) view.findViewById(R.id.shopstar2_iv);
            shopstar3_iv = (ImageView) view.findViewById(R.id.shopstar3_iv);
            shopstar4_iv = (ImageView) view.findViewById(R.id.shopstar4_iv);
            shopstar5_iv = (ImageView) view.findViewById(R.id.shopstar5_iv);
            shopcommentresult_tv = (TextView) view.findViewById(R.id.shopcommentresult_tv);
            deliverstar1_iv = (ImageView) view.findViewById(R.id.deliverstar1_iv);
            deliverstar2_iv = (ImageView) view.findViewById(R.id.deliverstar2_iv);
            deliverstar3_iv = (ImageView) view.findViewById(R.id.deliverstar3_iv);
            deliverstar4_iv = (ImageView) view.findViewById(R.id.deliverstar4_iv);
            deliverstar5_iv = (ImageView) view.findViewById(R.id.deliverstar5_iv);
            delivercommentresult_iv = (TextView) view.findViewById(R.id.delivercommentresult_iv);
            commenttag1_tv = (TextView) view.findViewById(R.id.commenttag1_tv);
            commenttag2_tv = (TextView) view.findViewById(R.id.commenttag2_tv);
            commenttag3_tv = (TextView) view.findViewById(R.id.commenttag3_tv);
            commentdes_tv = (TextView) view.findViewById(R.id.commentdes_tv);
            goodsdes_tv = (TextView) view.findViewById(R.id.goodsdes_tv);
            finishanswerorder_ll = (LinearLayout) view.findViewById(R.id.finishanswerorder_ll);
            answdercontent_tv = (TextView) view.findViewById(R.id.answdercontent_tv);
            answertime_tv = (TextView) view.findViewById(R.id.answertime_tv);

            needanswerorder_ll = (LinearLayout) view.findViewById(R.id.needanswerorder_ll);
            answer_et = (EditText) view.findViewById(R.id.answer_et);
            answer_tv = (TextView) view.findViewById(R.id.answer_tv);
        }
    }
}
