/*
 * Reads the delivery options from R.xml.pick_delivery_config once and caches them for the life of
 * the process. loadChanelBeans is synchronized and runs the pull parser only while the cache is
 * null; it makes one OptionBean per "Node" start tag from its Key, ChanelName and EventType
 * attributes. fetchChanelBeanFromXml then builds a new OptionBean for each cached entry, so
 * callers never hold the cached objects. If parsing fails part way, the beans read before the
 * error are cached and the file is not read again.
 */
package crv.cre.com.cn.pickorder.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.OptionBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 配送方式配置：R.xml.pick_delivery_config 首次使用时解析并缓存。
 * 第一项为"全部"（EventType 为空）。
 */
public class PickDeliveryConfigManager {

    /**
     * Null until the first load and never reset afterwards; only loadChanelBeans reads or writes
     * it.
     */
    private static List<OptionBean> chanelBeanList;

    /**
     * 配送方式列表。每次返回新的列表和新的选项对象，各页面的选中状态互不影响。
     */
    public static List<OptionBean> fetchChanelBeanFromXml(Context context) {
        List<OptionBean> list = new ArrayList<>();
        for (OptionBean bean : loadChanelBeans(context)) {
            // Only the three attribute values are carried over; the caller gets new objects, so
            // changes to them do not reach the cache.
            list.add(new OptionBean(bean.getKey(), bean.getChanelName(), bean.getEventType()));
        }
        return list;
    }

    /**
     * Because the method is synchronized, two threads that arrive before the first load cannot
     * both parse the file and each replace the cache.
     */
    private static synchronized List<OptionBean> loadChanelBeans(Context context) {
        if (chanelBeanList == null) {
            List<OptionBean> list = new ArrayList<>();
            XmlResourceParser xrp = context.getResources().getXml(R.xml.pick_delivery_config);
            try {
                int eventType = xrp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // getAttributeValue returns null for an attribute that is missing, so a Node
                    // without EventType yields a bean whose EventType is null.
                    if (eventType == XmlPullParser.START_TAG && "Node".equals(xrp.getName())) {
                        list.add(new OptionBean(xrp.getAttributeValue(null, "Key"),
                                xrp.getAttributeValue(null, "ChanelName"),
                                xrp.getAttributeValue(null, "EventType")));
                    }
                    // Advancing must happen on every pass, matching tag or not, or the loop would
                    // never reach END_DOCUMENT.
                    eventType = xrp.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                xrp.close();
            }
            // This assignment also runs after a caught exception, so a partial list becomes the
            // permanent cache.
            chanelBeanList = list;
        }
        return chanelBeanList;
    }
}
