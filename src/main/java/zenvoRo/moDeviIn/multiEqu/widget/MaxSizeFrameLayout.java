/*
 * Frame layout that caps its measured width and height at maxWidth and maxHeight. onMeasure
 * replaces a measure spec whose size exceeds a positive cap with one of the cap's size and the
 * same mode, then lets FrameLayout measure the children against it. For example, a 300px cap under
 * an AT_MOST 500 spec yields AT_MOST 300. A cap of 0 means no limit.
 */
package zenvoRo.moDeviIn.multiEqu.widget;

import res.ResourceIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 限制最大宽高
 */
public class MaxSizeFrameLayout extends FrameLayout {
    /**
     * Upper width bound in pixels; it stays 0, and so disabled, in every constructor except the
     * two-argument one.
     */
    private int maxWidth;
    /**
     * Upper height bound in pixels, with the same rule that 0 means unlimited.
     */
    private int maxHeight;

    /**
     * @param widthMeasureSpec  为宽度的值
     * @param heightMeasureSpec 为高度的值
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获得宽度
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        //获得宽度模式
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        //获得高度
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        //获得高度模式
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        //判断是否超过最大宽度,并且最大宽度大于0
        if (widthSize > maxWidth && maxWidth > 0) {
            //修改宽度
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth,
                    widthMode);
            //调用方法写入修改后的宽度值
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

        }
        //判断是否超过最大高度,并且,最大高度大于0
        if (heightSize > maxHeight && maxHeight > 0) {
            //修改高度
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight,
                    heightMode);
            //调用方法写入修改后的高度值
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        //调用父类中的方法
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Like the other constructors without the attribute read, this leaves both caps at 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaxSizeFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one used when inflating from XML, reads the caps; missing
     * attributes default to 0, so no limit applies.
     */
    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //得到属性
        TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.styleables);
        //获得最大宽度的值
        maxWidth = array.getDimensionPixelOffset(ResourceIds.StyleableIds.maxWidth, 0);
        //获得最大高度的值
        maxHeight = array.getDimensionPixelOffset(ResourceIds.StyleableIds.maxHeight, 0);
        //回收资源
        array.recycle();
    }
}
