/*
 * Static helpers for display and input checks: masking the middle of ID, social-security and bank
 * card numbers with asterisks, coloring or styling part of a text with spans, cutting text to a
 * width with an ellipsis, validating phone numbers and amounts, and listing each day between two
 * yyyy-MM-dd dates. The three masking methods check a minimum length and then delegate to
 * hideMiddleString; the date helpers share one static formatter.
 */
package appframe.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.torrivio.eleccard.app.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description :公共工具类
 */
public class CommonUtils {
	/**
	 * Shared by process and str2Date, so every date string read or produced uses the yyyy-MM-dd
	 * pattern.
	 */
	static SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * 隐藏身份证号码中间几位
	 * 
	 * @param idCard
	 * @return
	 */
	public static String getHiddenIdCardString(String idCard) {
		String hiddenStr = "";
		if (TextUtils.isEmpty(idCard)) {
			return hiddenStr;
		}
		// 只有至少15位的身份证才能进行隐藏
		if (idCard.length() >= 15) {
			// For an 18-character number this keeps 4 characters at each end and replaces the 10
			// between them with asterisks.
			hiddenStr = hideMiddleString(idCard, 4, 4);
		} else {
			hiddenStr = idCard;
		}
		return hiddenStr;
	}

	/**
	 * 隐藏社保卡号码中间几位
	 * 
	 * @param socialCard
	 * @return
	 */
	public static String getHiddenSocialCardString(String socialCard) {
		String hiddenStr = "";
		if (TextUtils.isEmpty(socialCard)) {
			return hiddenStr;
		}
		// 只有至少5位的社保卡号才能进行隐藏
		if (socialCard.length() >= 5) {
			hiddenStr = hideMiddleString(socialCard, 2, 2);
		} else {
			hiddenStr = socialCard;
		}
		return hiddenStr;
	}

	/**
	 * 银行卡号码隐藏中间几位
	 * 
	 * @param bankNo
	 * @return
	 */
	public static String hiddenBankNO(String bankNo) {
		String hiddenStr = "";
		if (TextUtils.isEmpty(bankNo)) {
			return hiddenStr;
		}
		// Nine is the shortest length that leaves at least one masked character after keeping 4 at
		// each end.
		if (bankNo.length() >= 9) {
			hiddenStr = hideMiddleString(bankNo, 4, 4);
		} else {
			hiddenStr = bankNo;
		}
		return hiddenStr;
	}

	/**
	 * 隐藏字符串方法
	 * 
	 * @param str
	 *            字符串
	 * @param frontHiddenNum
	 *            头部显示几位
	 * @param backHiddenNum
	 *            尾部显示几位
	 */
	public static String hideMiddleString(String str, int frontHiddenNum,
			int backHiddenNum) {
		if (str == null || "".equals(str)) {
			return "";
		}

		int strLength = str.length();

		// When the kept counts cover the whole string nothing is masked, which also keeps both
		// substring calls within range.
		if (strLength <= frontHiddenNum + backHiddenNum) {
			return str;
		}

		// Example: "1234567890" with 2 and 2 gives hiddenLength 6 and returns "12******90".
		int hiddenLength = strLength - frontHiddenNum - backHiddenNum;// 隐藏多少位字符

		String frontStr = str.substring(0, frontHiddenNum);// 前头显示的字符
		String backStr = str.substring(strLength - backHiddenNum, strLength);// 尾部显示的字符

		String hiddenStr = "";// 用来拼接隐藏位置" * "

		for (int i = 0; i < hiddenLength; i++) {
			hiddenStr += "*";
		}
		return frontStr + hiddenStr + backStr;
	}

	public static CharSequence getHighLightText(String text, int color,
			int start, int end) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		// setSpan rejects offsets outside the text, so start is raised to 0 and end lowered to the
		// text length.
		if (start < 0) {
			start = 0;
		}
		if (end > text.length()) {
			end = text.length();
		}

		SpannableString styledText = new SpannableString(text);
		styledText.setSpan(new ForegroundColorSpan(color), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return styledText;

	}

	/**
	 * 拼接不同显示样式
	 * 
	 * @param text1
	 * @param text2
	 * @param style
	 * @return
	 */
	public static SpannableString getAppearanceSpanText(String text1,
			String text2, int style) {
		if (text1 == null) {
			text1 = "";
		}
		String result = text1 + text2;
		SpannableString spanText = new SpannableString(result);
		// The span runs from the end of text1 to the end of the string, so only text2 is styled; a
		// null text1 becomes empty and the span starts at 0.
		spanText.setSpan(new TextAppearanceSpan(MyApplication.getInstance(),
				style), text1.length(), spanText.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spanText;
	}

	// 校验手机号码
	public static boolean isMobileNum(String mobilenum) {
		// Accepts exactly 11 digits beginning with 1; matches() requires the whole string to fit
		// the pattern.
		Pattern pattern = Pattern.compile("^[1][0-9]{10}$"); // 验证手机号
		Matcher matcher = pattern.matcher(mobilenum);
		return matcher.matches();
	}

	// 获取文字超出后的形式
	public static String getShowMoreSubString(TextView tv, String srcStr,
			float maxWidth, int length, float ellipsisWidth) {
		TextPaint paint = tv.getPaint();
		float nameLength = paint.measureText(srcStr);
		// Available width is maxWidth times length minus ellipsisWidth; for example 100, 2 and 10
		// give 190.
		float viewWidth = maxWidth * length - ellipsisWidth;
		if (nameLength > viewWidth) {
			// breakText returns how many leading characters fit in viewWidth, and that prefix gets
			// "..." appended.
			String text = (String) srcStr.subSequence(0,
					paint.breakText(srcStr, true, viewWidth, null));
			return text + "...";
		}
		return srcStr;
	}

	public static boolean isTotleAmt(String valStr) {
		Pattern pat1 = Pattern.compile("[0-9]+");// 检验是否是数字
		// pat1 accepts plain digit strings such as "5"; pat2 needs at least two digits with an
		// optional leading minus and dot, so "-1.5" and "12" pass but "1." and ".5" do not.
		Pattern pat2 = Pattern.compile("-?[0-9]+\\.?[0-9]+");// 校验是否包含小数点的数字

		Matcher mat1 = pat1.matcher(valStr);
		boolean rs_mat1 = mat1.matches();
		Matcher mat2 = pat2.matcher(valStr);
		boolean rs_mat2 = mat2.matches();
		return rs_mat1 || rs_mat2;
	}

	public static List<String> getDate(String startData,String endData){
		return process(startData, endData);
	}

	/**
	 * 2个时间之间的日期
	 * @param date1
	 * @param date2
	 * @return
	 */
	private static List<String> process(String date1,String date2){
		// Walks day by day from date1, comparing formatted strings with date2; yyyy-MM-dd strings
		// sort in calendar order, so the string comparison acts as a date comparison. Both ends
		// are included: a start one day before the end gives two entries, and a start after the
		// end gives an empty list.
		List<String> lDate=new ArrayList<String>();
		Date d1= str2Date(date1);
		Long t1 = d1.getTime();
		String time=format.format(t1);
		int i =0;
		while (time.compareTo(date2) <= 0) {
			System.out.println(time);
			lDate.add(time);
			i++;
			// Each step reparses the current string, adds 86,400,000 ms (one day) and reformats
			// it.
			Long t2 = str2Date(time).getTime()+60*60*24*1000L;
			time=format.format(t2);
		}
		if(i==0){System.out.println("两个日期相邻!");}
		return 	lDate;
	}
	private static Date str2Date(String strDate){
		// Returns null for null input, or for text the formatter cannot parse after printing the
		// stack trace.
		if( strDate == null) return null;
		try{
			return format.parse(strDate );
		}catch(ParseException e){
			e.printStackTrace();
		}
		return null;
	}
}
