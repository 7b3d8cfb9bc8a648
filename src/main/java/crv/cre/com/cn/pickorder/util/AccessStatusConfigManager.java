/*
 * Loads the Node elements of the bundled access_status_config XML resource into a static list of
 * OptionBean built from each Node's Key, ChanelName and EventType attributes.
 * fetchChanelBeanFromXml parses the resource once and then keeps returning that cached list;
 * findData loads the list if needed and returns the first bean whose key equals the given name.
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

public class AccessStatusConfigManager {

    /**
     * Process-wide cache shared by all callers; filled on the first fetch.
     */
    private static List<OptionBean> chanelBeanList;


    public static List<OptionBean> fetchChanelBeanFromXml(Context context) {

        // The resource is parsed only while the list is null; later calls, or calls after a parse
        // error, return whatever was collected.
        if (chanelBeanList == null) {
            String title;
            OptionBean chanelBean;
            chanelBeanList = new ArrayList<>();
            XmlResourceParser xrp = context.getResources().getXml(R.xml.access_status_config);
            try {
                int eventType = xrp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            // Only Node tags produce beans; an absent attribute is stored as null.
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
                // Closing in finally releases the parser whether or not parsing succeeded.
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

        // An empty but non-null list is not parsed again, because fetchChanelBeanFromXml only
        // parses while the list is null.
        if (chanelBeanList == null||chanelBeanList.isEmpty()) {
            fetchChanelBeanFromXml(context);
        }
        OptionBean OptionBean = null;
        // Returns the first bean whose key matches, or null if none does; a null name would fail
        // on equals.
        for (OptionBean bean : chanelBeanList) {
            if (name.equals(bean.getKey())) {
                OptionBean = bean;
                break;
            }
        }
        return OptionBean;
    }


}
