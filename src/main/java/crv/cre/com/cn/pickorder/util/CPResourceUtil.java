/*
 * Turns resource names into resource ids of the calling app's package through
 * Resources.getIdentifier, one method per resource type, each differing only in the type string
 * passed. A name with no matching resource gives 0, so callers must check the result before using
 * it as an id.
 */
package crv.cre.com.cn.pickorder.util;

import android.content.Context;

/**
 * 该类用于按名称获取当前application下的资源id
 */
public class CPResourceUtil {
	
	public static int getLayoutId(Context context, String layoutName) {
		// The package comes from the given context, so only that package's resources are searched.
		return context.getResources().getIdentifier(layoutName, "layout",
				context.getPackageName());
	}
	
	public static int getStringId(Context context, String StringName) {
		return context.getResources().getIdentifier(StringName, "string",
				context.getPackageName());
	}
	
	public static int getDrawableId(Context context, String drawableName) {
		return context.getResources().getIdentifier(drawableName, "drawable",
				context.getPackageName());
	}
	
	public static int getStyleId(Context context, String styleName) {
		return context.getResources().getIdentifier(styleName, "style",
				context.getPackageName());
	}

	/**
	 * Looks up ids declared for views and other id resources.
	 */
	public static int getId(Context context, String Id) {
		return context.getResources().getIdentifier(Id, "id",
				context.getPackageName());
	}

	public static int getColorId(Context context, String ColorId) {
		return context.getResources().getIdentifier(ColorId, "color",
				context.getPackageName());
	}

	/**
	 * The "array" type covers string-array, integer-array and plain array resources.
	 */
	public static int getArrayId(Context context, String arrayId) {
		return context.getResources().getIdentifier(arrayId, "array",
				context.getPackageName());
	}
	
}
