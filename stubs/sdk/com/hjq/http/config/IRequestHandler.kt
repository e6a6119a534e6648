// Stand-in for EasyHttp's IRequestHandler (com.hjq.http.config): marks the response handler given to EasyConfig.
package com.hjq.http.config

interface IRequestHandler
