/*
 * Holds the identifiers of one coverage run and posts each reported event as one JSON trace over
 * HTTPS. The owner fills the public run fields and calls update_x_tt_logid to draw a request id.
 * It then calls sendTraceReport with a SlaData for the step, and the body merges the run fields
 * with that event. Errors are printed and swallowed, so reporting never stops the caller.
 */
package com.bytedance.test.codecoverage.utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class BitsSla {

    // 请求数据
    public String traceId;
    public String projectId;
    public String commitId;
    public String taskId;
    public String did;
    /**
     * The monitor builds this with empty strings and zeros and later sets only projectId,
     * commitId, taskId and did, so the other fields are sent with those values.
     */
    public int osType;
    public String sdkVersion;
    public int buildType;
    public int testType;

    // 请求头
    public String x_tt_logid;

    // 错误码
    public static class ErrorCode {
    }

    public BitsSla(String traceId, String projectId, String commitId, String taskId,
                   String did, int osType, String sdkVersion, int buildType, int testType) {
        this.traceId = traceId;
        this.projectId = projectId;
        this.commitId = commitId;
        this.taskId = taskId;

        this.did = did;
        this.osType = osType;
        this.sdkVersion = sdkVersion;
        this.buildType = buildType;
        this.testType = testType;

    }

    // 定义SlaData类，用于传递具体的上报参数
    public static class SlaData {
        /**
         * One event: type and step name what was done, duration and size are sent as given, and
         * errorCode with errorMsg describe a failure; the monitor passes 0 and an empty message on
         * success.
         */
        public String type;
        public String step;
        public long duration;
        public long size;
        public int errorCode;
        public String errorMsg;
        public String extra;

        public SlaData(String type, String step, long duration, long size, int errorCode, String errorMsg, String extra) {
            this.type = type;
            this.step = step;
            this.duration = duration;
            this.size = size;
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
            this.extra = extra;
        }
    }

    /**
     * Captures the full printStackTrace output, causes included, as text for SlaData.errorMsg.
     */
    public String getStackTraceAsString(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.toString();
    }


    /**
     * 打印x_tt_logid
     */
    public String getXTtLogid() {
        // 打印x_tt_logid
        System.out.println("jacoco:request header X-Tt-Logid: " + this.x_tt_logid);
        // Returns the id from the last update_x_tt_logid call, or null if it has never run.
        return this.x_tt_logid;
    }



    public void sendTraceReport(SlaData data) {
        // Both handles live outside the try so the finally block can close the response stream and
        // disconnect, whatever point the request reached.
        HttpURLConnection con = null;
        InputStream inputStream = null; // 用于获取服务器返回的正常响应
        try {
            URL obj = new URL("https://coverage-data-center.example/api/v2/trace");

            con = (HttpURLConnection) obj.openConnection();
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/json; utf-8");

            // 添加请求头
            con.setRequestProperty("X-Tt-Logid", this.x_tt_logid);
            System.out.println("jacoco:request header X-Tt-Logid: " + this.x_tt_logid);
            // 添加请求体
            con.setDoOutput(true);

            String jsonInputString = "";
            // Run fields come from this object and event fields from data, so one BitsSla serves
            // many events.
            JSONObject json = new JSONObject();
            json.put("trace_id", this.traceId);
            json.put("project_id", this.projectId);
            json.put("commit", this.commitId);
            json.put("task_id", this.taskId);
            json.put("did", this.did);
            json.put("os_type", this.osType);
            json.put("sdk_version", this.sdkVersion);
            json.put("build_type", this.buildType);
            json.put("test_type", this.testType);
            json.put("type", data.type);
            json.put("step", data.step);
            json.put("duration", data.duration);
            json.put("size", data.size);
            json.put("error_code", data.errorCode);
            json.put("error_msg", data.errorMsg);
            json.put("extra", data.extra);
            System.out.println("jacoco:bits sla sendTraceReport json is  " + json.toString());

            // 将JSON对象转换为字符串
            jsonInputString = json.toString();

            // Closing the body here ensures the whole JSON is written before getResponseCode waits
            // for the reply.
            try (OutputStream os = con.getOutputStream()) {
                byte[] input = jsonInputString.getBytes(StandardCharsets.UTF_8);
                os.write(input, 0, input.length);
            }

            int code = con.getResponseCode();
            System.out.println("jacoco:POST Response Code :: " + code);

            // 尝试获取响应头中的"X-Tt-Logid"
            String headerValue = con.getHeaderField("X-Tt-Logid");
            if (headerValue != null) {
                System.out.println("jacoco:response X-Tt-Logid: " + headerValue);
            } else {
                System.out.println("jacoco:response X-Tt-Logid header not found.");
            }

            // HttpURLConnection.getInputStream throws for error status codes, so such replies end
            // in the catch block after the code has been printed.
            inputStream = new BufferedInputStream(con.getInputStream());
            String responseString = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))
                    .lines()
                    .collect(Collectors.joining("\n"));
            System.out.println("jacoco:Response :: " + responseString);

        } catch (Exception e) {
            System.err.println("jacoco:Error sending POST request");
            e.printStackTrace(System.err);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    // ignored
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Builds a 33-character id: 14 digits of the local time as yyyyMMddHHmmss, then 19 random
     * capitals A–Z from SecureRandom; the monitor calls it once per dump, so each dump's requests
     * share a new id.
     */
    public void update_x_tt_logid() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date now = new Date();
        String date = dateFormat.format(now);
        SecureRandom random = new SecureRandom();

        StringBuilder sb = new StringBuilder();
        sb.append(date);

        for (int i = 0; i < 19; i++) {
            char c = (char) (random.nextInt(26) + 'A');
            sb.append(c);
        }

        this.x_tt_logid = sb.toString();
    }
}
