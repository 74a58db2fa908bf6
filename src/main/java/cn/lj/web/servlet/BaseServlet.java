/*
 * Routes each request by reflection to the subclass method named by the "method" parameter, then
 * forwards or redirects by the prefix of the string that method returns. The encoding is set
 * before any parameter is read so that parameters decode as UTF-8.
 */
package cn.lj.web.servlet;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * servlet的父类，用于公共操作
 */
public abstract class BaseServlet extends HttpServlet {

    @Override
    public void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        //设置全局请求响应编码
        req.setCharacterEncoding("UTF-8");
        resp.setContentType("text/html;charset=UTF-8");
        String method=req.getParameter("method");
        String url=null;
        try {
            System.out.println(method);
            // Only methods declared directly on the runtime subclass are found; a null or unknown
            // name ends in the generic catch below.
            Method handler=this.getClass().getDeclaredMethod(method,HttpServletRequest.class,HttpServletResponse.class);
            //所有的方法都应该有url跳转的返回值
            url=(String) handler.invoke(this,req,resp);
        }catch (InvocationTargetException e){
            // 处理方法内部抛出的异常，作为原因带出
            throw new RuntimeException(e.getCause());
        }catch (Exception e){
            // Any other failure, such as a missing method, gets this message.
            throw new RuntimeException(method+"方法不存在");
        }
        if(url!=null&&!url.trim().isEmpty()&&url.contains(":")){
            // "f:/list.jsp" forwards to /list.jsp, and "r:index" redirects to the context path
            // plus "/index". Only the text between the first and second colon is used, and any
            // other prefix sends nothing.
            String[] s=url.split(":");
            if(s[0].equals("f")){
                req.getRequestDispatcher(s[1]).forward(req,resp);
            }else if(s[0].equals("r")){
                resp.sendRedirect(req.getContextPath()+"/"+s[1]);
            }
        }

    }
}
