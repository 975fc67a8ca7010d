/*
 * Fetches alert notices from a remote service and turns the XML reply into Alert objects.
 * getAlerts stores the application context, replaces the shared static listAlerts with an empty
 * list, and builds a request URL carrying the installed app's version code. It then enqueues the
 * request with OkHttp and returns at once. Later, on OkHttp's callback thread, a successful reply
 * is parsed with DOM and each alert element is added to listAlerts, so readers see the list fill
 * only after the call completes, and see null before the first getAlerts call.
 */
package com.elvelin.tv.sports.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.elvelin.tv.sports.model.Alert;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AlertService {

    /**
     * Set on each getAlerts call to the application context, never to the passed component itself.
     */
    public static Context context;
    public static List<Alert> listAlerts;

    public static void getAlerts(Context activity){
        context = activity.getApplicationContext();
        Log.i("Matchs TV", "check alert");
        // The list is replaced before the request, so earlier alerts vanish at once even if this
        // fetch later fails.
        listAlerts = new ArrayList<>();
        try {

            // HttpUrl.parse returns null for a string it cannot parse; newBuilder would then throw
            // and the outer catch would print it.
            HttpUrl.Builder urlBuilder = HttpUrl.parse("https://alerts.example/secure/notification?club=tvsports&language=fra&version=2&appOwner=topmercato").newBuilder();
            // A NameNotFoundException from the package lookup also ends in the outer catch, and no
            // request is sent.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int version = pInfo.versionCode;
            urlBuilder.addQueryParameter("version", String.valueOf(version));
            urlBuilder.addQueryParameter("club", "tvsports");
            urlBuilder.addQueryParameter("language", "fra");
            urlBuilder.addQueryParameter("appOwner", "topmercato");

            String url = urlBuilder.build().toString();

            Request request = new Request.Builder().url(url).build();
            OkHttpClient okHttpClient = new OkHttpClient();
            // enqueue does not block; both callbacks run later on an OkHttp worker thread, not on
            // the caller's thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On network failure the stack trace is printed and listAlerts stays empty.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()){
                        try {
                            InputStream responseBody = response.body().byteStream();

                            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                            // Refuse DTDs so remote XML cannot pull in external entities
                            try {
                                dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                            } catch (ParserConfigurationException ignored) {
                            }
                            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                            Document doc = dBuilder.parse(responseBody);

                            Element element = doc.getDocumentElement();
                            // getElementsByTagName matches alert elements at any depth under the
                            // root, in document order.
                            NodeList nodeList = element.getElementsByTagName("alert");
                            if(nodeList.getLength() > 0){
                                for (int tmp = 0; tmp < nodeList.getLength(); tmp++) {
                                    Node nNode = nodeList.item(tmp);
                                    Element eElement = (Element) nNode;
                                    // Only the first id, message, link and date inside each alert
                                    // are read. A missing id or message, or one with no text,
                                    // throws inside the loop, and the empty catch below then ends
                                    // parsing while keeping the alerts already added.
                                    Element eElementId = (Element) eElement.getElementsByTagName("id").item(0);
                                    Element eElementMessage = (Element) eElement.getElementsByTagName("message").item(0);
                                    Element eElementLink = (Element) eElement.getElementsByTagName("link").item(0);
                                    Element eElementDate = (Element) eElement.getElementsByTagName("date").item(0);
                                    String id = eElementId.getFirstChild().getNodeValue();
                                    String message = eElementMessage.getFirstChild().getNodeValue();
                                    // The text may arrive as several sibling nodes, such as a text
                                    // run followed by CDATA, and their values are joined: children
                                    // "Kick-off " and "at 9" give "Kick-off at 9".
                                    if(eElementMessage.getChildNodes().getLength() > 1){
                                        Node n = eElementMessage.getFirstChild().getNextSibling();
                                        while (n != null) {
                                            message += n.getNodeValue();
                                            n = n.getNextSibling();
                                        }
                                    }
                                    String link = null;
                                    // link is optional; an absent or empty element gives null, and
                                    // split text is joined as for message.
                                    if(eElementLink != null && eElementLink.getFirstChild() != null) {
                                        link = eElementLink.getFirstChild().getNodeValue();
                                        if(eElementLink.getChildNodes().getLength() > 1){
                                            Node n = eElementLink.getFirstChild().getNextSibling();
                                            while (n != null) {
                                                link += n.getNodeValue();
                                                n = n.getNextSibling();
                                            }
                                        }
                                    }
                                    Date dateAndTime = null;
                                    // A missing or empty date leaves dateAndTime null. Otherwise
                                    // the text goes to the legacy Date(String) parser, which
                                    // throws IllegalArgumentException on text it cannot read and
                                    // so stops the loop the same way.
                                    if(eElementDate != null && eElementDate.getFirstChild() != null && !eElementDate.getFirstChild().getNodeValue().equals("")){
                                        dateAndTime = new Date(eElementDate.getFirstChild().getNodeValue());
                                    }

                                    Alert a = new Alert(id, dateAndTime, message, link);

                                    listAlerts.add(a);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
