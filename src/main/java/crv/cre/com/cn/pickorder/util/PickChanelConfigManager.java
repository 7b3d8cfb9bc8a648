/*
 * Loads channel definitions from pick_chanel_config once into a static list.
 * fetchChanelBeanFromXml hands out fresh copies for each screen, while findByType searches the
 * cached originals by EventType. Both go through the synchronized loader, so whichever runs first
 * triggers the parse.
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
 * 渠道配置：R.xml.pick_chanel_config 首次使用时解析并缓存。
 * 第一项为"全部"（EventType 为空），其余每项的 EventType 为渠道编号（channelId）。
 */
public class PickChanelConfigManager {

    /**
     * Holds the originals; only findByType exposes them directly, and the fetch method only copies
     * them.
     */
    private static List<OptionBean> chanelBeanList;

    /**
     * 渠道列表。每次返回新的列表和新的选项对象，各页面的选中状态互不影响。
     */
    public static List<OptionBean> fetchChanelBeanFromXml(Context context) {
        // Each call allocates new beans, so changing one screen's list or items never reaches the
        // cache or other screens.
        List<OptionBean> list = new ArrayList<>();
        for (OptionBean bean : loadChanelBeans(context)) {
            list.add(copy(bean));
        }
        return list;
    }

    /**
     * 根据渠道编号查找渠道（简称、字母、颜色），找不到返回 null
     */
    public static OptionBean findByType(Context context, String channelId) {
        // Null or empty ids return before any loading, so an item whose EventType is empty is
        // never matched.
        if (channelId == null || channelId.length() == 0) {
            return null;
        }
        for (OptionBean bean : loadChanelBeans(context)) {
            // With duplicate EventType values, the first channel in document order wins.
            if (channelId.equals(bean.getEventType())) {
                // The cached original is returned, not a copy, so changing it alters later lookups
                // and later copies.
                return bean;
            }
        }
        return null;
    }

    private static synchronized List<OptionBean> loadChanelBeans(Context context) {
        if (chanelBeanList == null) {
            List<OptionBean> list = new ArrayList<>();
            XmlResourceParser xrp = context.getResources().getXml(R.xml.pick_chanel_config);
            try {
                int eventType = xrp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // Each <Node> element adds one channel; other tags are ignored.
                    if (eventType == XmlPullParser.START_TAG && "Node".equals(xrp.getName())) {
                        OptionBean chanelBean = new OptionBean();
                        chanelBean.setKey(xrp.getAttributeValue(null, "Key"));
                        chanelBean.setChanelName(xrp.getAttributeValue(null, "ChanelName"));
                        chanelBean.setEventType(xrp.getAttributeValue(null, "EventType"));
                        chanelBean.setShortName(xrp.getAttributeValue(null, "ShortName"));
                        chanelBean.setSortLetter(xrp.getAttributeValue(null, "SortLetter"));
                        chanelBean.setColor(xrp.getAttributeValue(null, "Color"));
                        list.add(chanelBean);
                    }
                    eventType = xrp.next();
                }
            } catch (XmlPullParserException e) {
                // On a parse error, the channels read so far are cached and the resource is never
                // re-parsed.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                xrp.close();
            }
            chanelBeanList = list;
        }
        return chanelBeanList;
    }

    private static OptionBean copy(OptionBean bean) {
        // Only these six values are carried into the copy.
        OptionBean copy = new OptionBean(bean.getKey(), bean.getChanelName(), bean.getEventType());
        copy.setShortName(bean.getShortName());
        copy.setSortLetter(bean.getSortLetter());
        copy.setColor(bean.getColor());
        return copy;
    }
}
