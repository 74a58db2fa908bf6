package cn.lj.stringtool;

import java.util.UUID;

/**
 * <h1>字符串工具类</h1>
 * 该类用于操作字符串
 *
 */
public class StringTools {
    /**
     * 将字符串首字母变大写,原数据不变
     * @param s 要操作的字符串
     * @return 返回一个字符串
     */
    public static String FirstToUpperCase(String s){
      return SelectToUpperCase(0, s);
    }

    /**
     * 将指定位置改为大写
     * @param index 指定位置
     * @param s 要操作的字符串
     * @return 将指定位置转换为大写字符串
     */
    public static String SelectToUpperCase(int index,String s){
        // Index must lie in 0 to length minus one, so an empty string always throws, including
        // through FirstToUpperCase.
        if(index>=s.length() || index<0){
            throw new RuntimeException("数据错误,请确认字符串的长度");
        }
        String c=String.valueOf(s.charAt(index)).toUpperCase();
        String x=s.substring(0,index);
        x+=c+s.substring(index+1);
        return x;
    }
    /**
     * <h2>生成32位uuid,并转换为大写</h2>
     * 生成uuid，去除里面的“-”符号
     * @return 返回一个uuid字符串
     */
    public static String uuid(){
        // The 36-character UUID text minus its four hyphens leaves 32 hex digits.
        return UUID.randomUUID().toString().replace("-","").toUpperCase();
    }
}
