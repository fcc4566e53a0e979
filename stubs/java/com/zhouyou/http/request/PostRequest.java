// Stand-in for RxEasyHttp's PostRequest: a POST with a form (or multipart, when a file is added) body.
package com.zhouyou.http.request;

public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }
}
