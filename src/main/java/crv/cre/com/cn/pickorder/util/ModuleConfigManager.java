/*
 * Parses the module_config XML resource once into a map from page key to that page's
 * permission-controlled nodes, and keeps the result statically for later calls. The pull loop
 * tracks one current list. A Page start tag selects or creates the list for its Key, and each Node
 * start tag appends a ModuleBean to it. The Page end tag clears the current list, so Nodes outside
 * any Page are dropped.
 */
package crv.cre.com.cn.pickorder.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.ModuleBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 模块权限配置：R.xml.module_config 首次使用时解析并缓存。
 * 键为页面类名（如 OperationCenterFragment），值为该页面受权限控制的控件：
 * Name 为控件 id 名，Code 为登录返回的模块编码。
 */
public class ModuleConfigManager {

    /**
     * Null until the first call; afterwards every caller receives this same map instance.
     */
    private static Map<String, List<ModuleBean>> moduleMap;

    /**
     * Synchronized so concurrent first calls parse only once; the context is used only by that
     * first call.
     */
    public static synchronized Map<String, List<ModuleBean>> fetchChanelBeanFromXml(Context context) {
        if (moduleMap == null) {
            Map<String, List<ModuleBean>> map = new HashMap<>();
            XmlResourceParser xrp = context.getResources().getXml(R.xml.module_config);
            try {
                List<ModuleBean> currentList = null;
                int eventType = xrp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // <Page Key="..."> opens a screen; each <Node> inside it is one view.
                        if ("Page".equals(xrp.getName())) {
                            String key = xrp.getAttributeValue(null, "Key");
                            // A repeated Key reuses the existing list, so two Page blocks with the
                            // same key merge their Nodes in document order.
                            currentList = map.get(key);
                            if (currentList == null) {
                                currentList = new ArrayList<>();
                                map.put(key, currentList);
                            }
                        } else if ("Node".equals(xrp.getName()) && currentList != null) {
                            ModuleBean moduleBean = new ModuleBean();
                            moduleBean.setName(xrp.getAttributeValue(null, "Name"));
                            moduleBean.setCode(xrp.getAttributeValue(null, "Code"));
                            currentList.add(moduleBean);
                        }
                    } else if (eventType == XmlPullParser.END_TAG && "Page".equals(xrp.getName())) {
                        // Without this reset, Nodes after a closed Page would be filed under that
                        // page.
                        currentList = null;
                    }
                    eventType = xrp.next();
                }
            } catch (XmlPullParserException e) {
                // After a parse error, the entries read so far are still cached, and the resource
                // is not parsed again.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                xrp.close();
            }
            moduleMap = map;
        }
        return moduleMap;
    }
}
