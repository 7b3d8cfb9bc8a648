/*
 * Reads the package_status_options XML resource once into a list of name/value options and keeps
 * it statically. Every Node start tag anywhere in the document becomes one OptionItemBean, in
 * document order.
 */
package crv.cre.com.cn.pickorder.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.OptionItemBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 打包状态筛选项：R.xml.package_status_options 首次使用时解析并缓存。
 * Value 为 PackageActivity 识别的 "1"~"5"。
 */
public class PackageStatusOptionsManager {

    /**
     * Null until the first call; afterwards the same list instance goes to every caller, so
     * changes made by one caller are seen by all.
     */
    private static List<OptionItemBean> optionItemList;

    public static synchronized List<OptionItemBean> fetchChanelBeanFromXml(Context context) {
        if (optionItemList == null) {
            List<OptionItemBean> list = new ArrayList<>();
            XmlResourceParser xrp = context.getResources().getXml(R.xml.package_status_options);
            try {
                int eventType = xrp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG && "Node".equals(xrp.getName())) {
                        OptionItemBean item = new OptionItemBean();
                        // XmlPullParser returns null for a missing attribute, so a Node without
                        // Name or Value yields null fields.
                        item.setName(xrp.getAttributeValue(null, "Name"));
                        item.setValue(xrp.getAttributeValue(null, "Value"));
                        list.add(item);
                    }
                    eventType = xrp.next();
                }
            } catch (XmlPullParserException e) {
                // On error, the options read so far are cached and never re-read.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                xrp.close();
            }
            optionItemList = list;
        }
        return optionItemList;
    }
}
