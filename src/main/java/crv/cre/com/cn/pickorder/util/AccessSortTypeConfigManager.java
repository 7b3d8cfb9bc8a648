/*
 * Reads every Node element of the bundled access_sort_type_config XML resource into a static list
 * of OptionBean, taking each Node's Key, ChanelName and EventType attributes.
 * fetchChanelBeanFromXml parses the resource once and returns the cached list afterwards; findData
 * makes sure the list is loaded and returns the first entry whose key matches the given name.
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

public class AccessSortTypeConfigManager {

    /**
     * Static cache shared by all callers for the life of the process.
     */
    private static List<OptionBean> chanelBeanList;


    public static List<OptionBean> fetchChanelBeanFromXml(Context context) {

        // Parsing runs only while the cache is null; once assigned, the list is returned as is,
        // even if parsing stopped early on an exception.
        if (chanelBeanList == null) {
            String title;
            OptionBean chanelBean;
            chanelBeanList = new ArrayList<>();
            XmlResourceParser xrp = context.getResources().getXml(R.xml.access_sort_type_config);
            try {
                int eventType = xrp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            // Tags other than Node are skipped; a missing attribute leaves that
                            // bean field null.
                            if ("Node".equals(xrp.getName())) {
                                title = xrp.getAttributeValue(null, "Key");
                                chanelBean = new OptionBean();
                                chanelBean.setKey(title);
                                chanelBean.setChanelName(xrp.getAttributeValue(null, "ChanelName"));
                                chanelBean.setEventType(xrp.getAttributeValue(null, "EventType"));
                                chanelBeanList.add(chanelBean);
                            }
                            break;
                    }
                    eventType = xrp.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The parser is closed on every path, including after an exception.
                xrp.close();
            }
        }
        return chanelBeanList;
    }



    /**
     * 根据name查找中文名字
     *
     * @param context
     * @param name
     * @return
     */
    public static OptionBean findData(Context context, String name) {

        // When the cache is empty the fetch call returns at once because the list is no longer
        // null.
        if (chanelBeanList == null||chanelBeanList.isEmpty()) {
            fetchChanelBeanFromXml(context);
        }
        OptionBean OptionBean = null;
        // Linear search; the first match wins and no match returns null. name must not be null,
        // since equals is called on it.
        for (OptionBean bean : chanelBeanList) {
            if (name.equals(bean.getKey())) {
                OptionBean = bean;
                break;
            }
        }
        return OptionBean;
    }


}
