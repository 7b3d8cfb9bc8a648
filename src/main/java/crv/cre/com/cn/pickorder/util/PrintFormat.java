/*
 * Shared keys and codes for print layout. String keys name formatting options. The int codes give
 * alignment (left 0, centre 1, right 2) and font size (small 0, normal 1, large 2), which
 * UbxPrintManager.addText switches on.
 */
package crv.cre.com.cn.pickorder.util;

/**
 * 打印字体和对齐方式的设置
 */
public class PrintFormat {
    public static final String ALIGN = "align";//对齐
    public static final int ALIGN_LEFT = 0;//左对齐
    public static final int ALIGN_CENTER = 1;//居中对齐
    public static final int ALIGN_RIGHT = 2;//右对齐
    public static final String OFFSET = "offset";//左边偏移的格数
    public static final String FONT = "font";//字体标准
    public static final int FONT_SMALL = 0;//小字
    public static final int FONT_NORMAL = 1;//普通
    public static final int FONT_LARGE = 2;//大字
    public static final String WIDTH = "width";//宽度标准
    public static final String UNDERLINE = "underline";//下划线的标准
    public static final String EXHEIGHT = "expectedHeight";
    public static final String HEIGHT = "height";//高度标准
    public static final String NEWLINE = "newline";//执行换行
    public static final String AUTOTRUNC = "autoTrunc";//是否截断
}
